/*
 * Holds the two views of msg_empty_layout, an image and a hint text under a ConstraintLayout root.
 * inflate builds the views and passes them to bind, which finds both children by id and either
 * returns the holder or throws naming the first one it could not find.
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

public final class MsgEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final TextView tvEmptyHintText;

  private MsgEmptyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmptyImg,
      @NonNull TextView tvEmptyHintText) {
    this.rootView = rootView;
    this.ivEmptyImg = ivEmptyImg;
    this.tvEmptyHintText = tvEmptyHintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching, when requested, is done by
    // the addView call that follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the image is missing, id is still R.id.iv_empty_img when the block is left, so the hint
    // text is never looked up and the error names the image.
    missingId: {
      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint_text;
      TextView tvEmptyHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHintText == null) {
        break missingId;
      }

      return new MsgEmptyLayoutBinding((ConstraintLayout) rootView, ivEmptyImg, tvEmptyHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
