/*
 * Wraps the item_chat_time_layout layout, which has no child views with ids, so the binding holds
 * only its LinearLayout root. inflate builds the tree and passes it to bind, which only checks for
 * null and casts.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennetia.fu.services.R;

public final class ItemChatTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemChatTimeLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTimeLayoutBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path, so this explicit null check gives bind its only
    // failure message. A root that is not a LinearLayout fails on the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChatTimeLayoutBinding((LinearLayout) rootView);
  }
}
