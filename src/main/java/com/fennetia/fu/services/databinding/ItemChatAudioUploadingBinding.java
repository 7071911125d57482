/*
 * Binds the item_chat_audio_uploading row, a smaller audio layout with a progress bar, an audio
 * icon, its container and a duration label. Unlike the send row, it has no avatar, time or failure
 * views. inflate builds the row and passes its root to bind. bind resolves four child ids in order
 * and takes llTextSend from the root. It then returns a fully set binding or throws on the first
 * missing id.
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

public final class ItemChatAudioUploadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final ImageView ivAudio;

  /**
   * The root itself under a second name, so getRoot() and llTextSend return the same view.
   */
  @NonNull
  public final LinearLayout llTextSend;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final TextView tvDuration;

  private ItemChatAudioUploadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar chatItemProgress, @NonNull ImageView ivAudio,
      @NonNull LinearLayout llTextSend, @NonNull RelativeLayout rlAudio,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.chatItemProgress = chatItemProgress;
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
  public static ItemChatAudioUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAudioUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row rather than the parent, and the parent, when
    // given, supplies layout params. Requesting attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chat_audio_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAudioUploadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is always set before its lookup. After a break, it therefore names the missing view, and
    // the code after the block uses it.
    missingId: {
      id = R.id.chat_item_progress;
      ProgressBar chatItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatItemProgress == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs after the progress and icon lookups. It does
      // not touch id, so a later failure still reports the correct id.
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

      // Reached only after all four lookups return non-null views.
      return new ItemChatAudioUploadingBinding((LinearLayout) rootView, chatItemProgress, ivAudio,
          llTextSend, rlAudio, tvDuration);
    }
    // Example: if only tvDuration is absent, the first three lookups pass, id holds
    // R.id.tvDuration, and the message ends in id/tvDuration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
