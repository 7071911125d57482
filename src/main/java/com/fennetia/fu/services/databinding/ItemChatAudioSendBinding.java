/*
 * Binds the item_chat_audio_send row, used to show an outgoing audio message. Besides the avatar,
 * time, audio icon, container and duration fields shared with the receive row, it has a failure
 * icon and a progress bar. inflate creates the row and always finishes in bind. bind checks eight
 * child ids in a fixed order and takes llTextSend from the root. It returns a binding only when
 * every id is found, and it throws on the first one that is missing.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemChatAudioSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so when several views are missing, the error names this one.
   */
  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final RoundedImageView chatItemHeader;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView chatItemTimeTv;

  @NonNull
  public final ImageView ivAudio;

  /**
   * Same object as the root, found by a cast in bind rather than by id.
   */
  @NonNull
  public final LinearLayout llTextSend;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final TextView tvDuration;

  private ItemChatAudioSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatItemFail,
      @NonNull RoundedImageView chatItemHeader, @NonNull LinearLayout chatItemLayoutContent,
      @NonNull ProgressBar chatItemProgress, @NonNull TextView chatItemTimeTv,
      @NonNull ImageView ivAudio, @NonNull LinearLayout llTextSend,
      @NonNull RelativeLayout rlAudio, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemProgress = chatItemProgress;
    this.chatItemTimeTv = chatItemTimeTv;
    this.ivAudio = ivAudio;
    this.llTextSend = llTextSend;
    this.rlAudio = rlAudio;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAudioSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row, and the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAudioSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value on the new row, while a supplied parent still sets its
    // layout params. When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_chat_audio_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAudioSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id. The
    // statements after the block turn that value into the exception message.
    missingId: {
      id = R.id.chat_item_fail;
      ImageView chatItemFail = ViewBindings.findChildViewById(rootView, id);
      if (chatItemFail == null) {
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

      id = R.id.chat_item_progress;
      ProgressBar chatItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatItemProgress == null) {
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

      // The root cast comes after six lookups. If the root is not a LinearLayout, a
      // ClassCastException is thrown here rather than a missing-view error.
      LinearLayout llTextSend = (LinearLayout) rootView;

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

      // The constructor gets all eight found views plus the root twice, once as rootView and once
      // as llTextSend.
      return new ItemChatAudioSendBinding((LinearLayout) rootView, chatItemFail, chatItemHeader,
          chatItemLayoutContent, chatItemProgress, chatItemTimeTv, ivAudio, llTextSend, rlAudio,
          tvDuration);
    }
    // getResourceName converts the numeric id to the package:type/entry form. For example, a
    // missing chat_item_progress gives a message ending in id/chat_item_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
