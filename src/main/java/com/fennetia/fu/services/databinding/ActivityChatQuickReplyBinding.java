/*
 * Inflates the activity_chat_quick_reply layout and keeps typed references to its LinearLayout
 * root, a search AppCompatEditText, a RecyclerView, a TitleView and a TextView. Either inflate
 * overload hands its root to bind. bind looks up the four ids in a fixed order and calls the
 * private constructor only when all of them are present. On the first missing id it throws a
 * NullPointerException that carries that id's resource name.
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

public final class ActivityChatQuickReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvSearch;

  private ActivityChatQuickReplyBinding(@NonNull LinearLayout rootView,
                                        @NonNull AppCompatEditText etSearch,
                                        @NonNull RecyclerView recycle,
                                        @NonNull TitleView titleView, @NonNull TextView tvSearch) {
    this.rootView = rootView;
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
  public static ActivityChatQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach, so the root is not in any view group until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by hand below because inflate with true returns the parent, not this
    // root. parent is still passed so the root's layout params fit it. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chat_quick_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatQuickReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order decides the reported id. For example, if recycle and tv_search are both absent, the
    // block is left at recycle, so tv_search is never looked up or mentioned.
    missingId: {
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

      // Runs only when all four lookups succeeded. The cast throws ClassCastException unless the
      // view given to bind is a LinearLayout.
      return new ActivityChatQuickReplyBinding((LinearLayout) rootView, etSearch, recycle,
          titleView, tvSearch);
    }
    // Maps the numeric id left in id to its resource name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
