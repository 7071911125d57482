/*
 * Binds the item_chat_image_send layout: a LinearLayout root with six looked-up children. They are
 * a bivPic ImageView, a fail ImageView, a RoundedImageView header, a RelativeLayout content
 * container, a ProgressBar and a time label. inflate passes the new root to bind. bind builds the
 * instance only when every child is found and otherwise throws, naming the first missing id.
 * llTextSend is the root itself, the same object getRoot returns.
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

public final class ItemChatImageSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bivPic;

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

  @NonNull
  public final LinearLayout llTextSend;

  /**
   * Only bind calls this constructor, and only after all six lookups succeed, so the fields are
   * stored unchecked.
   */
  private ItemChatImageSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView bivPic,
      @NonNull ImageView chatItemFail, @NonNull RoundedImageView chatItemHeader,
      @NonNull RelativeLayout chatItemLayoutContent, @NonNull ProgressBar chatItemProgress,
      @NonNull TextView chatItemTimeTv, @NonNull LinearLayout llTextSend) {
    this.rootView = rootView;
    this.bivPic = bivPic;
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
  public static ItemChatImageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the manual addView needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_image_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view not found. The fixed order
    // is bivPic, fail, header, content, progress, time; if both chat_item_fail and
    // chat_item_time_tv are missing, chat_item_fail is reported.
    missingId: {
      id = R.id.bivPic;
      ImageView bivPic = ViewBindings.findChildViewById(rootView, id);
      if (bivPic == null) {
        break missingId;
      }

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

      // Besides the views the image receive row uses, this row also requires the fail icon and
      // this progress bar.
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

      // The root is cast instead of searched for, so a non-LinearLayout root throws
      // ClassCastException, and only after all six children were found.
      LinearLayout llTextSend = (LinearLayout) rootView;

      return new ItemChatImageSendBinding((LinearLayout) rootView, bivPic, chatItemFail,
          chatItemHeader, chatItemLayoutContent, chatItemProgress, chatItemTimeTv, llTextSend);
    }
    // Only a break leads here, so id is one of the six looked-up ids, reported by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
