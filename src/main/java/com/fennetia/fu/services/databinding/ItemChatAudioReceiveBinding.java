/*
 * Binds the item_chat_audio_receive row so a caller can fill in a received audio message through
 * typed fields: avatar, time label, audio icon, its container, and a duration label. inflate
 * builds the row and hands its root to bind. bind checks six child ids in order, takes
 * llTextReceive from the root itself, and builds the binding only when every id is found.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemChatAudioReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView chatItemHeader;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final TextView chatItemTimeTv;

  @NonNull
  public final ImageView ivAudio;

  /**
   * Refers to the same object as the root, so changes made through it apply to the whole row.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final TextView tvDuration;

  private ItemChatAudioReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView chatItemHeader, @NonNull LinearLayout chatItemLayoutContent,
      @NonNull TextView chatItemTimeTv, @NonNull ImageView ivAudio,
      @NonNull LinearLayout llTextReceive, @NonNull RelativeLayout rlAudio,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemTimeTv = chatItemTimeTv;
    this.ivAudio = ivAudio;
    this.llTextReceive = llTextReceive;
    this.rlAudio = rlAudio;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAudioReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting row has no parent, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAudioReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the row and not the parent, and a non-null parent still
    // gives the row its layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chat_audio_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAudioReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id in id, so when a break leaves the block, id names the view
    // that was not found.
    missingId: {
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

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      // Assigned by casting the root, with no lookup, so it does not change id. A non-LinearLayout
      // root throws ClassCastException here, after the first four lookups have passed.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      id = R.id.rlAudio;
      RelativeLayout rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, so none of the constructor's view arguments is
      // null.
      return new ItemChatAudioReceiveBinding((LinearLayout) rootView, chatItemHeader,
          chatItemLayoutContent, chatItemTimeTv, ivAudio, llTextReceive, rlAudio, tvDuration);
    }
    // Example: if rlAudio is missing, id holds R.id.rlAudio when the block breaks, and the message
    // ends in id/rlAudio in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
