/*
 * Binds the tree from R.layout.item_emoji_vprecy, whose root is itself a RecyclerView, and exposes
 * it only through getRoot. There are no child ids to resolve, so bind just checks for null and
 * casts.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennetia.fu.services.R;

public final class ItemEmojiVprecyBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemEmojiVprecyBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiVprecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiVprecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoji_vprecy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiVprecyBinding bind(@NonNull View rootView) {
    // This explicit check is needed because @NonNull is only an annotation. A null argument gives
    // a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ItemEmojiVprecyBinding((RecyclerView) rootView);
  }
}
