/*
 * Binds a layout with a RelativeLayout root that holds an ImageView and two TextViews, kept as
 * typed final fields. Inflation through either inflate overload ends in bind. bind resolves all
 * three children before constructing the binding and throws an exception naming the first one it
 * cannot find.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

public final class ItemLeaveMsgDetailToLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMessageType;

  @NonNull
  public final TextView tvLeaveMsgTime;

  @NonNull
  public final TextView tvToMsgContent;

  private ItemLeaveMsgDetailToLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMessageType, @NonNull TextView tvLeaveMsgTime,
      @NonNull TextView tvToMsgContent) {
    this.rootView = rootView;
    this.ivMessageType = ivMessageType;
    this.tvLeaveMsgTime = tvLeaveMsgTime;
    this.tvToMsgContent = tvToMsgContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveMsgDetailToLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveMsgDetailToLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only shapes the root's layout params. A null parent
    // with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.item_leave_msg_detail_to_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveMsgDetailToLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is assigned before each search so that, on a break, it still holds the missing view.
    // With iv_message_type present but tv_leave_msg_time absent, the message ends in
    // id/tv_leave_msg_time and tv_to_msg_content is not searched.
    missingId: {
      id = R.id.iv_message_type;
      ImageView ivMessageType = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageType == null) {
        break missingId;
      }

      id = R.id.tv_leave_msg_time;
      TextView tvLeaveMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_to_msg_content;
      TextView tvToMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvToMsgContent == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemLeaveMsgDetailToLayoutBinding((RelativeLayout) rootView, ivMessageType,
          tvLeaveMsgTime, tvToMsgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
