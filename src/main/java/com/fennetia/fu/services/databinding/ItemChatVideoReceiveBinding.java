/*
 * Provides typed access to the item_chat_video_receive layout: a picture image, a header image, a
 * RelativeLayout content area, a time label and a play image, all under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind looks up the five child ids in order and
 * throws a NullPointerException naming the first that is absent. The root is also exposed as
 * llTextReceive, so that field and getRoot return the same view.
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

public final class ItemChatVideoReceiveBinding implements ViewBinding {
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
  public final ImageView ivPlay;

  /**
   * The same view as rootView; no separate view is looked up for it.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  private ItemChatVideoReceiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView bivPic,
      @NonNull RoundedImageView chatItemHeader, @NonNull RelativeLayout chatItemLayoutContent,
      @NonNull TextView chatItemTimeTv, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llTextReceive) {
    this.rootView = rootView;
    this.bivPic = bivPic;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemTimeTv = chatItemTimeTv;
    this.ivPlay = ivPlay;
    this.llTextReceive = llTextReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVideoReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVideoReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which bind
    // requires. addView attaches it afterwards when attachToParent is true, and only then must
    // parent be non-null.
    View root = inflater.inflate(R.layout.item_chat_video_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVideoReceiveBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that failed.
    int id;
    missingId: {
      // The ids are checked in the order bivPic, chat_item_header, chat_item_layout_content,
      // chat_item_time_tv, ivPlay. id is updated before each check, so a break reports the view
      // that was missing.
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
      // Here chat_item_layout_content is typed as a RelativeLayout, while the text send and
      // receive bindings type the same id as a LinearLayout. Code shared across these bindings
      // must not assume one type.
      RelativeLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.chat_item_time_tv;
      TextView chatItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTimeTv == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      LinearLayout llTextReceive = (LinearLayout) rootView;

      return new ItemChatVideoReceiveBinding((LinearLayout) rootView, bivPic, chatItemHeader,
          chatItemLayoutContent, chatItemTimeTv, ivPlay, llTextReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
