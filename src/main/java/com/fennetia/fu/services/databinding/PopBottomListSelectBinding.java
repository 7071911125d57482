/*
 * Exposes the RecyclerView and cancel TextView of the pop_bottom_list_select layout, whose root is
 * a LinearLayout. Both inflate overloads funnel into bind, which resolves the two children by id
 * before constructing the holder, so the list and cancel fields are set together or not at all.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

public final class PopBottomListSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvCancel;

  private PopBottomListSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycle, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBottomListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false: the root is returned
    // detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBottomListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_bottom_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBottomListSelectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path with id pointing at that view, so finding the list
    // but not R.id.tv_cancel yields an exception whose message ends with that resource name.
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind only works on views whose top element is a
      // LinearLayout.
      return new PopBottomListSelectBinding((LinearLayout) rootView, recycle, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
