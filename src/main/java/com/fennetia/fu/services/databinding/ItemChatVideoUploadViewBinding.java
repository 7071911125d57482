/*
 * Binds the view tree inflated from R.layout.item_chat_video_upload_view to a ConstraintLayout
 * root and four typed child fields. inflate builds the tree and hands it to bind. bind resolves
 * each child by id and calls the private constructor only when all four resolve. A missing child
 * ends in a NullPointerException that names the first absent id.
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

public final class ItemChatVideoUploadViewBinding implements ViewBinding {
  /**
   * Cast from the inflated view in bind, so the layout's top-level element must be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView maskingIv;

  private ItemChatVideoUploadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar chatItemProgress, @NonNull ImageView coverIv, @NonNull ImageView ivPlay,
      @NonNull ImageView maskingIv) {
    this.rootView = rootView;
    this.chatItemProgress = chatItemProgress;
    this.coverIv = coverIv;
    this.ivPlay = ivPlay;
    this.maskingIv = maskingIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVideoUploadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVideoUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root. When attachToParent is true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_chat_video_upload_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVideoUploadViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first child view that is missing.
    int id;
    missingId: {
      // The lookups run in the order progress, cover, play, masking, so when several views are
      // absent only the first is reported.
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

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.masking_iv;
      ImageView maskingIv = ViewBindings.findChildViewById(rootView, id);
      if (maskingIv == null) {
        break missingId;
      }

      return new ItemChatVideoUploadViewBinding((ConstraintLayout) rootView, chatItemProgress,
          coverIv, ivPlay, maskingIv);
    }
    // Reached only through a break. id holds the lookup that failed, for example R.id.masking_iv
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
