/*
 * Binds a layout with a RelativeLayout root and three TextViews, exposed as public final fields.
 * Either inflate overload inflates the layout and passes it to bind. bind finds all three children
 * by id before creating the binding, and otherwise throws an exception naming the first missing
 * one.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

public final class LayoutTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rtvDotTip;

  @NonNull
  public final TextView rtvMsgTip;

  @NonNull
  public final TextView tvTabTitle;

  private LayoutTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView rtvDotTip,
      @NonNull TextView rtvMsgTip, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.rtvDotTip = rtvDotTip;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent can shape its layout params. The addView
    // below attaches it, and it fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so a break leaves it on the missing view. If rtv_dot_tip is
    // present but rtv_msg_tip is not, the message ends in id/rtv_msg_tip.
    missingId: {
      id = R.id.rtv_dot_tip;
      TextView rtvDotTip = ViewBindings.findChildViewById(rootView, id);
      if (rtvDotTip == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      TextView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutTabBinding((RelativeLayout) rootView, rtvDotTip, rtvMsgTip, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
