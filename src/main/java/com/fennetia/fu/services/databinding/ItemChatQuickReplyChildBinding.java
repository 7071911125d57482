/*
 * Binds the item_chat_quick_reply_child layout to a typed holder that exposes its single text
 * view, so callers skip repeated lookups. Callers can inflate the layout through inflate, which
 * then calls bind, or pass an already inflated view straight to bind. Both routes end in the same
 * check and the private constructor.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

public final class ItemChatQuickReplyChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView replyContentTv;

  private ItemChatQuickReplyChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView replyContentTv) {
    this.rootView = rootView;
    this.replyContentTv = replyContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatQuickReplyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatQuickReplyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root rather than parent, while
    // parent still supplies layout params. The root is added by hand only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_quick_reply_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatQuickReplyChildBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that failed.
    int id;
    missingId: {
      id = R.id.reply_content_tv;
      TextView replyContentTv = ViewBindings.findChildViewById(rootView, id);
      if (replyContentTv == null) {
        break missingId;
      }

      return new ItemChatQuickReplyChildBinding((ConstraintLayout) rootView, replyContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
