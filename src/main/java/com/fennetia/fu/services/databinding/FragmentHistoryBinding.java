/*
 * Binds the fragment_history layout: a LinearLayout root holding a TitleView, a SmartRefreshLayout
 * and a RecyclerView, exposed as final fields. inflate builds the view tree and passes its root to
 * bind. bind looks the ids up in the order recycle, refresh, title_view, reports the first one
 * that is missing, and only otherwise calls the private constructor. As a result, no instance ever
 * holds a null view.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.fennetia.fu.services.ui.base.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TitleView titleView;

  /**
   * Private, so bind is the only caller, and each argument has passed a null check.
   */
  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycle,
      @NonNull SmartRefreshLayout refresh, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.refresh = refresh;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value stays the inflated root; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    // Passing true together with a null parent fails with NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.recycle;
      // The search runs by id anywhere below the root. The binding does not check that this list
      // sits inside the refresh layout found next.
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title_view;
      // TitleView is the app's own view type, and a view with this id of any other class throws
      // ClassCastException at this assignment.
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHistoryBinding((LinearLayout) rootView, recycle, refresh, titleView);
    }
    // Example: if recycle and refresh exist but title_view does not, id is R.id.title_view here
    // and the message ends with id/title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
