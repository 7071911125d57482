/*
 * Inflates the activity_chat_detail layout and keeps typed references to its LinearLayout root, a
 * SlidingTabLayout, a TitleView and a ViewPager2. Either inflate overload ends in bind. bind
 * checks the three ids in order and calls the private constructor only when none of them is
 * missing. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fennetia.fu.services.R;
import com.fennetia.fu.services.ui.base.TitleView;
import com.fennetia.fu.services.ui.widgets.tablayout.SlidingTabLayout;

public final class ActivityChatDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivityChatDetailBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout tab,
                                    @NonNull TitleView titleView, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.tab = tab;
    this.titleView = titleView;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent without attach leaves the root outside any view group, so the caller must add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false, and the attach is done below, because passing true would make
    // inflate return the parent rather than this root. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, with tab present but title_view and view_page both absent, id holds title_view
    // when the block is left, so that is the only id reported.
    missingId: {
      id = R.id.tab;
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityChatDetailBinding((LinearLayout) rootView, tab, titleView, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
