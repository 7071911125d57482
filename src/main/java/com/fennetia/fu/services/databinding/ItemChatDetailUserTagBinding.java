/*
 * Wraps the item_chat_detail_user_tag layout, whose root is itself a single TextView, so getRoot
 * and name return the same view.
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

public final class ItemChatDetailUserTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView name;

  private ItemChatDetailUserTagBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDetailUserTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDetailUserTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by hand after inflating, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_chat_detail_user_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDetailUserTagBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so bind can fail only on a null root or with a
    // ClassCastException when the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // name and rootView refer to one object, so text set through either appears on the same view.
    TextView name = (TextView) rootView;

    return new ItemChatDetailUserTagBinding((TextView) rootView, name);
  }
}
