/*
 * Binds a layout with a ConstraintLayout root that contains three ImageViews and four TextViews,
 * each kept as a public final field. The two inflate methods inflate the layout and hand it to
 * bind, and bind also accepts a view inflated elsewhere. bind searches for the seven ids in a
 * fixed order and builds an instance only after all are found, so the fields are never null.
 * Otherwise it throws an exception naming the first missing id.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

public final class ItemMesageLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessageStatus;

  @NonNull
  public final ImageView ivMessageType;

  @NonNull
  public final ImageView ivMsgCheck;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageNo;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMsgStatus;

  private ItemMesageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessageStatus, @NonNull ImageView ivMessageType,
      @NonNull ImageView ivMsgCheck, @NonNull TextView tvMessageContent,
      @NonNull TextView tvMessageNo, @NonNull TextView tvMessageTime,
      @NonNull TextView tvMsgStatus) {
    this.rootView = rootView;
    this.ivMessageStatus = ivMessageStatus;
    this.ivMessageType = ivMessageType;
    this.ivMsgCheck = ivMsgCheck;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageNo = tvMessageNo;
    this.tvMessageTime = tvMessageTime;
    this.tvMsgStatus = tvMsgStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMesageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMesageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params for the root. Attachment is
    // left to the addView call below, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_mesage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMesageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching, and a null result breaks straight out, so id
    // names the first missing view. If iv_msg_check were missing, the message would end in
    // id/iv_msg_check and the four text-view lookups would be skipped.
    missingId: {
      id = R.id.iv_message_status;
      ImageView ivMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageStatus == null) {
        break missingId;
      }

      id = R.id.iv_message_type;
      ImageView ivMessageType = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageType == null) {
        break missingId;
      }

      id = R.id.iv_msg_check;
      ImageView ivMsgCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgCheck == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_no;
      TextView tvMessageNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNo == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_status;
      TextView tvMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgStatus == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemMesageLayoutBinding((ConstraintLayout) rootView, ivMessageStatus, ivMessageType,
          ivMsgCheck, tvMessageContent, tvMessageNo, tvMessageTime, tvMsgStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
