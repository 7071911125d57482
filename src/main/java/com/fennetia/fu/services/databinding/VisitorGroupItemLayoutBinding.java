/*
 * Binds the visitor_group_item_layout layout, a RelativeLayout root with two TextViews, to typed
 * fields. Each inflate overload creates the views and hands them to bind, which finds both
 * children by id and builds the holder, or throws an exception naming whichever id was not found
 * first.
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

public final class VisitorGroupItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvVisitorContent;

  @NonNull
  public final TextView tvVisitorIpLocatiopn;

  private VisitorGroupItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvVisitorContent, @NonNull TextView tvVisitorIpLocatiopn) {
    this.rootView = rootView;
    this.tvVisitorContent = tvVisitorContent;
    this.tvVisitorIpLocatiopn = tvVisitorIpLocatiopn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, returning a detached root with no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The following branch attaches the
    // root when asked and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.visitor_group_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorGroupItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If tv_visitor_content is missing, the break leaves id at that id and tv_visitor_ip_locatiopn
    // is never searched for.
    missingId: {
      id = R.id.tv_visitor_content;
      TextView tvVisitorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorContent == null) {
        break missingId;
      }

      id = R.id.tv_visitor_ip_locatiopn;
      TextView tvVisitorIpLocatiopn = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorIpLocatiopn == null) {
        break missingId;
      }

      return new VisitorGroupItemLayoutBinding((RelativeLayout) rootView, tvVisitorContent,
          tvVisitorIpLocatiopn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
