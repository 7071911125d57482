/*
 * Inflates the activity_chat_line_up_layout layout and keeps typed references to its LinearLayout
 * root, a RecyclerView and a TitleView. Both inflate overloads end in bind. bind looks up the two
 * ids in order and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class ActivityChatLineUpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatUserRecycler;

  @NonNull
  public final TitleView titleView;

  private ActivityChatLineUpLayoutBinding(@NonNull LinearLayout rootView,
                                          @NonNull RecyclerView chatUserRecycler,
                                          @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.chatUserRecycler = chatUserRecycler;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatLineUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned here is not attached to any view group, so the caller must add getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatLineUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given false and the attach is done below, because true would make inflate return
    // the parent instead of this root. parent is still passed so the root's layout params are
    // built for it. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chat_line_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatLineUpLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // chat_user_recycler is checked first, so if both views are missing the exception names
    // chat_user_recycler, not title_view.
    missingId: {
      id = R.id.chat_user_recycler;
      RecyclerView chatUserRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatUserRecycler == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast throws ClassCastException unless the
      // view passed to bind is a LinearLayout.
      return new ActivityChatLineUpLayoutBinding((LinearLayout) rootView, chatUserRecycler,
          titleView);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
