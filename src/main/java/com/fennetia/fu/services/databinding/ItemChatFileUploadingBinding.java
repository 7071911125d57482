/*
 * Binds the item_chat_file_uploading layout: a LinearLayout root with a file ImageView, name and
 * size labels, a ProgressBar and a RelativeLayout rlFile. inflate passes the new root to bind.
 * bind finds each child by id and throws, naming the first one missing, when any lookup fails.
 * llTextSend is the cast root, so it and getRoot return the same view.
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

public final class ItemChatFileUploadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatFileIv;

  @NonNull
  public final TextView chatFileNameTv;

  @NonNull
  public final TextView chatFileSizeTv;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final LinearLayout llTextSend;

  /**
   * Found by id inside the root, unlike llTextSend, which is the root itself.
   */
  @NonNull
  public final RelativeLayout rlFile;

  private ItemChatFileUploadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatFileIv,
      @NonNull TextView chatFileNameTv, @NonNull TextView chatFileSizeTv,
      @NonNull ProgressBar chatItemProgress, @NonNull LinearLayout llTextSend,
      @NonNull RelativeLayout rlFile) {
    this.rootView = rootView;
    this.chatFileIv = chatFileIv;
    this.chatFileNameTv = chatFileNameTv;
    this.chatFileSizeTv = chatFileSizeTv;
    this.chatItemProgress = chatItemProgress;
    this.llTextSend = llTextSend;
    this.rlFile = rlFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFileUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFileUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachToParent true with a null parent fails at the
    // addView below.
    View root = inflater.inflate(R.layout.item_chat_file_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFileUploadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves it naming the first missing view. The
    // order is file icon, name, size, progress, then rlFile.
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

      id = R.id.chat_item_progress;
      ProgressBar chatItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatItemProgress == null) {
        break missingId;
      }

      // The root is cast before rlFile is searched for, so a root that is not a LinearLayout
      // throws ClassCastException even when rlFile is missing. With a LinearLayout root and no
      // rlFile, the NullPointerException names rlFile instead.
      LinearLayout llTextSend = (LinearLayout) rootView;

      id = R.id.rlFile;
      RelativeLayout rlFile = ViewBindings.findChildViewById(rootView, id);
      if (rlFile == null) {
        break missingId;
      }

      return new ItemChatFileUploadingBinding((LinearLayout) rootView, chatFileIv, chatFileNameTv,
          chatFileSizeTv, chatItemProgress, llTextSend, rlFile);
    }
    // id still holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
