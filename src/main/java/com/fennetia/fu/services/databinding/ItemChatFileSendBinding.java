/*
 * Binds the item_chat_file_send layout: a LinearLayout root with eight looked-up children. They
 * are a file ImageView, name and size labels, a fail ImageView, a RoundedImageView header, a
 * RelativeLayout content container, a ProgressBar and a time label. inflate passes the new root to
 * bind. bind must find every child by id, or it throws naming the first one missing. llTextSend is
 * the root itself, not a child, so it is the same object that getRoot returns.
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

public final class ItemChatFileSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatFileIv;

  @NonNull
  public final TextView chatFileNameTv;

  @NonNull
  public final TextView chatFileSizeTv;

  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final RoundedImageView chatItemHeader;

  @NonNull
  public final RelativeLayout chatItemLayoutContent;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView chatItemTimeTv;

  /**
   * Set in bind from the cast root, so this field and rootView always refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llTextSend;

  /**
   * Only bind calls this constructor; it stores references without checking, relying on bind to
   * have rejected missing views.
   */
  private ItemChatFileSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatFileIv,
      @NonNull TextView chatFileNameTv, @NonNull TextView chatFileSizeTv,
      @NonNull ImageView chatItemFail, @NonNull RoundedImageView chatItemHeader,
      @NonNull RelativeLayout chatItemLayoutContent, @NonNull ProgressBar chatItemProgress,
      @NonNull TextView chatItemTimeTv, @NonNull LinearLayout llTextSend) {
    this.rootView = rootView;
    this.chatFileIv = chatFileIv;
    this.chatFileNameTv = chatFileNameTv;
    this.chatFileSizeTv = chatFileSizeTv;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemProgress = chatItemProgress;
    this.chatItemTimeTv = chatItemTimeTv;
    this.llTextSend = llTextSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFileSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFileSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params without attaching; the
    // manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_file_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFileSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the view being sought, so a break leaves it naming the
    // failed lookup. With eight lookups in this fixed order, only the earliest missing view is
    // reported; for example, a layout that lacks both chat_item_fail and chat_item_progress
    // reports chat_item_fail.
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

      // Unlike the receive binding, this row also requires the fail icon and, below, the progress
      // bar, so the send layout must contain both.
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
      RelativeLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast rather than searched for, and a non-LinearLayout root throws
      // ClassCastException only after all eight lookups succeed.
      LinearLayout llTextSend = (LinearLayout) rootView;

      return new ItemChatFileSendBinding((LinearLayout) rootView, chatFileIv, chatFileNameTv,
          chatFileSizeTv, chatItemFail, chatItemHeader, chatItemLayoutContent, chatItemProgress,
          chatItemTimeTv, llTextSend);
    }
    // Only a break reaches this line, so id names one of the eight children, turned into its
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
