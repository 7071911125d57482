/*
 * Binds the activity_leave_msg_chat layout, whose root is a FitWindowsLinearLayout, into sixteen
 * typed fields. The inflate overloads build the tree and hand its root to bind. bind looks up each
 * view by id in a fixed order and stops at the first absent one, throwing a NullPointerException
 * that names it. Two fields, llAdd and rlEmotion, hold bindings rather than views. They are built
 * by passing the found view to IncludeAddLayoutBinding.bind and IncludeEmojiLayoutBinding.bind.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.fennetia.fu.services.ui.base.TitleView;
import com.fennetia.fu.services.ui.widgets.chat.FitWindowsLinearLayout;
import com.fennetia.fu.services.ui.widgets.chat.RecordButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Unlike the other bindings here, the root type is FitWindowsLinearLayout, so getRoot returns that
 * type and bind casts to it.
 */
public final class ActivityLeaveMsgChatBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecordButton btnAudio;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final RecyclerView charRv;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivEmo;

  /**
   * Holds the binding built from the view with the llAdd id, not the view itself.
   */
  @NonNull
  public final IncludeAddLayoutBinding llAdd;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Likewise holds the binding built from the view with the rlEmotion id.
   */
  @NonNull
  public final IncludeEmojiLayoutBinding rlEmotion;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvMsgFrom;

  @NonNull
  public final TextView tvReply;

  private ActivityLeaveMsgChatBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RecordButton btnAudio,
      @NonNull TextView btnSend, @NonNull RecyclerView charRv, @NonNull LinearLayout chatLayout,
      @NonNull EditText etContent, @NonNull ImageView ivAdd, @NonNull ImageView ivAudio,
      @NonNull ImageView ivEmo, @NonNull IncludeAddLayoutBinding llAdd,
      @NonNull RelativeLayout llContent, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeEmojiLayoutBinding rlEmotion, @NonNull TitleView titleView,
      @NonNull TextView tvMsgFrom, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAudio = btnAudio;
    this.btnSend = btnSend;
    this.charRv = charRv;
    this.chatLayout = chatLayout;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.ivAudio = ivAudio;
    this.ivEmo = ivEmo;
    this.llAdd = llAdd;
    this.llContent = llContent;
    this.refresh = refresh;
    this.rlEmotion = rlEmotion;
    this.titleView = titleView;
    this.tvMsgFrom = tvMsgFrom;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveMsgChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveMsgChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; the root is added to it below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_leave_msg_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveMsgChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Views are checked in field order, so a view is reported missing only if every view before it
    // was found. For example, with et_content absent, ivAdd and every lookup after it never run.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnAudio;
      RecordButton btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.char_rv;
      RecyclerView charRv = ViewBindings.findChildViewById(rootView, id);
      if (charRv == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivEmo;
      ImageView ivEmo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmo == null) {
        break missingId;
      }

      id = R.id.llAdd;
      // Found as a plain View, since it is handed to the include binding rather than stored
      // directly.
      View llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }
      // Runs only after the null check above, so the include binding is never given a null view.
      IncludeAddLayoutBinding binding_llAdd = IncludeAddLayoutBinding.bind(llAdd);

      id = R.id.llContent;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rlEmotion;
      // Same pattern as llAdd: checked for null as a View, then wrapped in its include binding.
      View rlEmotion = ViewBindings.findChildViewById(rootView, id);
      if (rlEmotion == null) {
        break missingId;
      }
      IncludeEmojiLayoutBinding binding_rlEmotion = IncludeEmojiLayoutBinding.bind(rlEmotion);

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_msg_from;
      TextView tvMsgFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgFrom == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // The include bindings, not the raw views, are passed for llAdd and rlEmotion; the cast
      // throws ClassCastException if the root is not a FitWindowsLinearLayout.
      return new ActivityLeaveMsgChatBinding((FitWindowsLinearLayout) rootView, bottomLayout,
          btnAudio, btnSend, charRv, chatLayout, etContent, ivAdd, ivAudio, ivEmo, binding_llAdd,
          llContent, refresh, binding_rlEmotion, titleView, tvMsgFrom, tvReply);
    }
    // id still holds the id whose lookup failed, turned here into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
