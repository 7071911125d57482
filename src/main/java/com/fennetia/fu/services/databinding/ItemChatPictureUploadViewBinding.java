/*
 * Binds the item_chat_picture_upload_view layout: a ConstraintLayout root holding a ProgressBar
 * and a cover ImageView. inflate passes the new root to bind, which looks up both children by id.
 * bind throws, naming the first one missing, unless both are found.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

public final class ItemChatPictureUploadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final ImageView coverIv;

  private ItemChatPictureUploadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar chatItemProgress, @NonNull ImageView coverIv) {
    this.rootView = rootView;
    this.chatItemProgress = chatItemProgress;
    this.coverIv = coverIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPictureUploadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPictureUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, but attaching is done manually below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_picture_upload_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPictureUploadViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the failed lookup; the progress bar is
    // checked before cover_iv, so it is reported first if both are missing.
    missingId: {
      id = R.id.chat_item_progress;
      ProgressBar chatItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatItemProgress == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // both children were already found.
      return new ItemChatPictureUploadViewBinding((ConstraintLayout) rootView, chatItemProgress,
          coverIv);
    }
    // Reached only through a break, so id is either chat_item_progress or cover_iv, converted to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
