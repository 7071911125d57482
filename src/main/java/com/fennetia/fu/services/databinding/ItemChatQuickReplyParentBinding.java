/*
 * Holds typed references to the four views of the item_chat_quick_reply_parent layout: an image, a
 * nested RecyclerView, a title container and a name label, all under a LinearLayout root. inflate
 * builds the view tree and hands it to bind. bind looks each view up once and fails fast if any is
 * absent, so every public field is non-null for the life of the binding.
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

public final class ItemChatQuickReplyParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvName;

  private ItemChatQuickReplyParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShow,
      @NonNull RecyclerView recycle, @NonNull LinearLayout titleLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivShow = ivShow;
    this.recycle = recycle;
    this.titleLayout = titleLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatQuickReplyParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatQuickReplyParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout root that bind expects,
    // not parent. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_chat_quick_reply_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatQuickReplyParentBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that failed.
    int id;
    // The lookups run in a fixed order and the first absent one wins. If both iv_show and tv_name
    // were missing, the message names only iv_show, because id still holds that value at the
    // break.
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

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemChatQuickReplyParentBinding((LinearLayout) rootView, ivShow, recycle,
          titleLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
