/*
 * Binds the fragment_chat_detail_user layout, a LinearLayout root holding a RecyclerView and a
 * text view. inflate creates the view tree, and bind finds both children and casts the root. Then
 * bind either builds the instance or throws, naming the first absent id.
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

public final class FragmentChatDetailUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvBlack;

  /**
   * Reached only from bind, after both lookups returned non-null views.
   */
  private FragmentChatDetailUserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycle, @NonNull TextView tvBlack) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.tvBlack = tvBlack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDetailUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so the result is the layout root. The
    // addView below then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_detail_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDetailUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    // recycle is checked before tv_black, so when both are absent the message names recycle.
    missingId: {
      id = R.id.recycle;
      // findChildViewById is generic, so a view with this id that is not a RecyclerView fails with
      // ClassCastException at this assignment rather than returning null.
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new FragmentChatDetailUserBinding((LinearLayout) rootView, recycle, tvBlack);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
