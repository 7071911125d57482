/*
 * Inflates the activity_chat layout, whose root is a FitWindowsLinearLayout, and exposes typed
 * references to its message list, input controls, refresh container, title and two included
 * sub-layouts. Either inflate overload feeds bind, which looks up fourteen ids in a fixed order.
 * Two of those ids are include roots: bind finds them as plain views and wraps each at once in its
 * own binding class, so callers reach the nested views through llAdd and rlEmotion. The private
 * constructor runs only after every lookup has succeeded, so no field is ever null.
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

public final class ActivityChatBinding implements ViewBinding {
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
   * Holds the binding built over the view found under id llAdd, not that view itself, so the
   * included children are reached through this object.
   */
  @NonNull
  public final IncludeAddLayoutBinding llAdd;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Like llAdd, this is the nested binding wrapped around the view found under id rlEmotion.
   */
  @NonNull
  public final IncludeEmojiLayoutBinding rlEmotion;

  @NonNull
  public final TitleView titleView;

  private ActivityChatBinding(@NonNull FitWindowsLinearLayout rootView,
                              @NonNull RelativeLayout bottomLayout, @NonNull RecordButton btnAudio,
                              @NonNull TextView btnSend, @NonNull RecyclerView charRv,
                              @NonNull LinearLayout chatLayout, @NonNull EditText etContent,
                              @NonNull ImageView ivAdd, @NonNull ImageView ivAudio,
                              @NonNull ImageView ivEmo, @NonNull IncludeAddLayoutBinding llAdd,
                              @NonNull RelativeLayout llContent, @NonNull SmartRefreshLayout refresh,
                              @NonNull IncludeEmojiLayoutBinding rlEmotion,
                              @NonNull TitleView titleView) {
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
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is not in any view group until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below because inflate with true would return the parent rather
    // than this root. parent is still passed so the root's layout params are made for it. A true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run top to bottom, and id keeps the id of the check that failed. For example, if
    // char_rv and refresh are both absent, the block is left at char_rv, so only char_rv is named
    // and refresh is never looked up.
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
      // Fetched as a plain View, because what the constructor needs is the binding wrapped around
      // it, not a particular widget type.
      View llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }
      // The nested bind runs right away, before the lookups that follow. Anything it raises for
      // its own children therefore surfaces ahead of a missing llContent, refresh, rlEmotion or
      // title_view here.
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
      View rlEmotion = ViewBindings.findChildViewById(rootView, id);
      if (rlEmotion == null) {
        break missingId;
      }
      // Wrapped the same way as llAdd, and again before the last lookup, title_view, has been
      // checked.
      IncludeEmojiLayoutBinding binding_rlEmotion = IncludeEmojiLayoutBinding.bind(rlEmotion);

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException
      // unless the view given to bind is a FitWindowsLinearLayout.
      return new ActivityChatBinding((FitWindowsLinearLayout) rootView, bottomLayout, btnAudio,
          btnSend, charRv, chatLayout, etContent, ivAdd, ivAudio, ivEmo, binding_llAdd, llContent,
          refresh, binding_rlEmotion, titleView);
    }
    // Maps the failing numeric id to its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
