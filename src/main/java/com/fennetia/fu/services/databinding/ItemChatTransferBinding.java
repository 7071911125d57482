/*
 * Gives typed access to the item_chat_transfer layout's image, nested RecyclerView and name label
 * under a LinearLayout root. inflate builds the tree from XML and passes it to bind. bind finds
 * each of the three views and returns a binding only when all exist, so callers can use the fields
 * without null checks.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

public final class ItemChatTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvName;

  private ItemChatTransferBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShow,
      @NonNull RecyclerView recycle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivShow = ivShow;
    this.recycle = recycle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root for bind. When
    // attachToParent is true the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_chat_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTransferBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that failed.
    int id;
    // If recycle is missing, the block breaks with id equal to R.id.recycle and tv_name is never
    // looked up.
    missingId: {
      id = R.id.iv_show;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast assumes the layout file has a LinearLayout root.
      return new ItemChatTransferBinding((LinearLayout) rootView, ivShow, recycle, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
