/*
 * Binds the item_chat_file_receive layout: a LinearLayout root that holds a RoundedImageView, a
 * file ImageView, name and size labels, a RelativeLayout content container and a time label.
 * inflate passes the new root to bind. bind looks up six children by id in a fixed order and
 * builds the instance only when all of them are found. Otherwise it throws, naming the first id
 * that was missing. llTextReceive is not looked up: it is the root itself, so it and getRoot
 * return the same LinearLayout.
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

public final class ItemChatFileReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatFileIv;

  @NonNull
  public final TextView chatFileNameTv;

  @NonNull
  public final TextView chatFileSizeTv;

  @NonNull
  public final RoundedImageView chatItemHeader;

  @NonNull
  public final RelativeLayout chatItemLayoutContent;

  @NonNull
  public final TextView chatItemTimeTv;

  /**
   * Holds the same LinearLayout as rootView, because bind sets it from the cast root and not from
   * an id lookup.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  /**
   * Only bind calls this constructor, and the fields are assigned without checks because bind has
   * already rejected every null child.
   */
  private ItemChatFileReceiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatFileIv,
      @NonNull TextView chatFileNameTv, @NonNull TextView chatFileSizeTv,
      @NonNull RoundedImageView chatItemHeader, @NonNull RelativeLayout chatItemLayoutContent,
      @NonNull TextView chatItemTimeTv, @NonNull LinearLayout llTextReceive) {
    this.rootView = rootView;
    this.chatFileIv = chatFileIv;
    this.chatFileNameTv = chatFileNameTv;
    this.chatFileSizeTv = chatFileSizeTv;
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
  public static ItemChatFileReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFileReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_chat_file_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFileReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it names the missing view. Lookups run
    // in this order: file icon, name, size, header, content, time, and the first absent one is
    // reported. For example, if both chat_file_size_tv and chat_item_time_tv are missing, the
    // message names chat_file_size_tv.
    missingId: {
      id = R.id.chat_file_iv;
      ImageView chatFileIv = ViewBindings.findChildViewById(rootView, id);
      if (chatFileIv == null) {
        break missingId;
      }

      id = R.id.chat_file_name_tv;
      TextView chatFileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (chatFileNameTv == null) {
        break missingId;
      }

      id = R.id.chat_file_size_tv;
      TextView chatFileSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (chatFileSizeTv == null) {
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

      // The root is cast here instead of searched, so a root that is not a LinearLayout throws
      // ClassCastException, and only after all six children were found.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      return new ItemChatFileReceiveBinding((LinearLayout) rootView, chatFileIv, chatFileNameTv,
          chatFileSizeTv, chatItemHeader, chatItemLayoutContent, chatItemTimeTv, llTextReceive);
    }
    // This line is reached only through a break, so id is always one of the six looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
