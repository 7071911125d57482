/*
 * Binds a layout with a LinearLayout root that holds a RoundedImageView and six TextViews, and
 * exposes each as a typed final field. The inflate overloads inflate the layout and pass it to
 * bind, and bind can also wrap a view inflated elsewhere. bind checks all seven ids in a fixed
 * order and constructs a binding only once every one is found, so callers can use the fields
 * without null checks.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLeaveMsgDetailFromLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivMessageType;

  @NonNull
  public final TextView tvFromEmail;

  @NonNull
  public final TextView tvFromMsgContent;

  @NonNull
  public final TextView tvFromMsgTime;

  @NonNull
  public final TextView tvFromName;

  @NonNull
  public final TextView tvFromPhone;

  @NonNull
  public final TextView tvLeaveMsgTime;

  private ItemLeaveMsgDetailFromLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivMessageType, @NonNull TextView tvFromEmail,
      @NonNull TextView tvFromMsgContent, @NonNull TextView tvFromMsgTime,
      @NonNull TextView tvFromName, @NonNull TextView tvFromPhone,
      @NonNull TextView tvLeaveMsgTime) {
    this.rootView = rootView;
    this.ivMessageType = ivMessageType;
    this.tvFromEmail = tvFromEmail;
    this.tvFromMsgContent = tvFromMsgContent;
    this.tvFromMsgTime = tvFromMsgTime;
    this.tvFromName = tvFromName;
    this.tvFromPhone = tvFromPhone;
    this.tvLeaveMsgTime = tvLeaveMsgTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveMsgDetailFromLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveMsgDetailFromLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. The explicit
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_leave_msg_detail_from_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveMsgDetailFromLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each writes its id first, so the first null breaks out with
    // id still naming that view. For instance, if tv_from_email is absent, tv_from_msg_content and
    // the later ids are never searched and the message ends in id/tv_from_email.
    missingId: {
      id = R.id.iv_message_type;
      RoundedImageView ivMessageType = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageType == null) {
        break missingId;
      }

      id = R.id.tv_from_email;
      TextView tvFromEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvFromEmail == null) {
        break missingId;
      }

      id = R.id.tv_from_msg_content;
      TextView tvFromMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFromMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_from_msg_time;
      TextView tvFromMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFromMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_from_name;
      TextView tvFromName = ViewBindings.findChildViewById(rootView, id);
      if (tvFromName == null) {
        break missingId;
      }

      id = R.id.tv_from_phone;
      TextView tvFromPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvFromPhone == null) {
        break missingId;
      }

      id = R.id.tv_leave_msg_time;
      TextView tvLeaveMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveMsgTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemLeaveMsgDetailFromLayoutBinding((LinearLayout) rootView, ivMessageType,
          tvFromEmail, tvFromMsgContent, tvFromMsgTime, tvFromName, tvFromPhone, tvLeaveMsgTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
