/*
 * Inflates the activity_chat_transfer layout and keeps typed references to its LinearLayout root,
 * two AppCompatEditText fields, a RecyclerView, a TitleView and a TextView. Both inflate overloads
 * end in bind. bind finds the five ids in a fixed order and reaches the private constructor only
 * when none is missing, so every field of a built instance holds a view. A missing id makes bind
 * throw a NullPointerException naming the first one it could not find.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.fennetia.fu.services.ui.base.TitleView;

public final class ActivityChatTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etMark;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvSearch;

  private ActivityChatTransferBinding(@NonNull LinearLayout rootView,
                                      @NonNull AppCompatEditText etMark,
                                      @NonNull AppCompatEditText etSearch,
                                      @NonNull RecyclerView recycle, @NonNull TitleView titleView,
                                      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etMark = etMark;
    this.etSearch = etSearch;
    this.recycle = recycle;
    this.titleView = titleView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned by this overload belongs to no view group, so the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatTransferBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false and the attach is done below, because true would return the
    // parent rather than this root. parent is still passed so the root's layout params are built
    // for it. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chat_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if et_mark is found but et_search, recycle and tv_search are all missing, the
    // block is left at et_search, and that single id is the one reported.
    missingId: {
      id = R.id.et_mark;
      AppCompatEditText etMark = ViewBindings.findChildViewById(rootView, id);
      if (etMark == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException unless the
      // view passed to bind is a LinearLayout.
      return new ActivityChatTransferBinding((LinearLayout) rootView, etMark, etSearch, recycle,
          titleView, tvSearch);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
