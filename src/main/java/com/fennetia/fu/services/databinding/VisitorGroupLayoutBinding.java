/*
 * Binds the visitor_group_layout resource to typed view references. inflate parses the layout, and
 * bind looks up the two TextViews by id under the root and wraps them together with the
 * RelativeLayout root. Callers read tvVisitorNum and tvVisitorType directly and use getRoot to
 * place the view.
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

public final class VisitorGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvVisitorNum;

  @NonNull
  public final TextView tvVisitorType;

  private VisitorGroupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvVisitorNum, @NonNull TextView tvVisitorType) {
    this.rootView = rootView;
    this.tvVisitorNum = tvVisitorNum;
    this.tvVisitorType = tvVisitorType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params;
    // the view is added explicitly afterwards, and bind runs on the root in both cases.
    View root = inflater.inflate(R.layout.visitor_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorGroupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // In this labeled block each failed lookup breaks out with id still holding the missing view's
    // id, so the single throw reports the first one missing, e.g. tv_visitor_num when both are
    // absent.
    missingId: {
      id = R.id.tv_visitor_num;
      TextView tvVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNum == null) {
        break missingId;
      }

      id = R.id.tv_visitor_type;
      TextView tvVisitorType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new VisitorGroupLayoutBinding((RelativeLayout) rootView, tvVisitorNum, tvVisitorType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
