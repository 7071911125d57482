/*
 * Binds the item_chat_image_receive layout: a LinearLayout root with a bivPic ImageView, a
 * RoundedImageView header, a RelativeLayout content container and a time label. inflate passes the
 * new root to bind. bind looks up those four children by id in order and throws, naming the first
 * one absent, if any is missing. llTextReceive is the root itself and is shared with getRoot.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemChatImageReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bivPic;

  @NonNull
  public final RoundedImageView chatItemHeader;

  @NonNull
  public final RelativeLayout chatItemLayoutContent;

  @NonNull
  public final TextView chatItemTimeTv;

  @NonNull
  public final LinearLayout llTextReceive;

  /**
   * Called only from bind after every lookup succeeded, so no argument is checked here.
   */
  private ItemChatImageReceiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView bivPic,
      @NonNull RoundedImageView chatItemHeader, @NonNull RelativeLayout chatItemLayoutContent,
      @NonNull TextView chatItemTimeTv, @NonNull LinearLayout llTextReceive) {
    this.rootView = rootView;
    this.bivPic = bivPic;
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
  public static ItemChatImageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_chat_image_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a break leaves it on the failed one. The order is
    // bivPic, header, content, time, so a layout missing both bivPic and chat_item_time_tv reports
    // bivPic.
    missingId: {
      id = R.id.bivPic;
      ImageView bivPic = ViewBindings.findChildViewById(rootView, id);
      if (bivPic == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      RoundedImageView chatItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_layout_content;
      RelativeLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.chat_item_time_tv;
      TextView chatItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTimeTv == null) {
        break missingId;
      }

      // This view comes from a cast of the root, not from a lookup, so a root that is not a
      // LinearLayout fails here with ClassCastException after all four children were found.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      return new ItemChatImageReceiveBinding((LinearLayout) rootView, bivPic, chatItemHeader,
          chatItemLayoutContent, chatItemTimeTv, llTextReceive);
    }
    // Reached only by a break, so id is one of the four searched ids, shown by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
