/*
 * Binds a layout whose root is itself a TextView with no child views to look up, so bind only
 * checks the view for null and casts it.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennetia.fu.services.R;

public final class ItemNoMoreFootBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemNoMoreFootBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoMoreFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the TextView is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoMoreFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_more_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoMoreFootBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass the cast and leave the binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a TextView.
    return new ItemNoMoreFootBinding((TextView) rootView);
  }
}
