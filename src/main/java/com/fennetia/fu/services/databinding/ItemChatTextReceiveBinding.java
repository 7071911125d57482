/*
 * Provides typed access to the views of the item_chat_text_receive layout: message text, header
 * image, content container and time label, plus the root itself. inflate creates the tree and
 * passes it to bind. bind resolves the four child ids in turn and builds the binding only when all
 * are present. The root LinearLayout is exposed twice, through getRoot and as the public
 * llTextReceive field.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemChatTextReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatItemContentText;

  @NonNull
  public final RoundedImageView chatItemHeader;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final TextView chatItemTimeTv;

  /**
   * The same object as rootView; bind assigns it from the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  private ItemChatTextReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatItemContentText, @NonNull RoundedImageView chatItemHeader,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull TextView chatItemTimeTv,
      @NonNull LinearLayout llTextReceive) {
    this.rootView = rootView;
    this.chatItemContentText = chatItemContentText;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemTimeTv = chatItemTimeTv;
    this.llTextReceive = llTextReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root and not parent. bind needs
    // that root, and the manual addView below covers attaching.
    View root = inflater.inflate(R.layout.item_chat_text_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextReceiveBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that failed.
    int id;
    // Lookups go in the order content text, header, content layout, time. The first null ends the
    // block and leaves id on that view for the error message.
    missingId: {
      id = R.id.chat_item_content_text;
      TextView chatItemContentText = ViewBindings.findChildViewById(rootView, id);
      if (chatItemContentText == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      RoundedImageView chatItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.chat_item_time_tv;
      TextView chatItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTimeTv == null) {
        break missingId;
      }

      // No lookup is made for llTextReceive because it is the root view, so one cast supplies both
      // it and rootView.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      return new ItemChatTextReceiveBinding((LinearLayout) rootView, chatItemContentText,
          chatItemHeader, chatItemLayoutContent, chatItemTimeTv, llTextReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
