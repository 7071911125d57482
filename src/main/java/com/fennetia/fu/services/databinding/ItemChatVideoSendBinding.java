/*
 * Wraps the view tree inflated from R.layout.item_chat_video_send, holding the root and seven
 * children as typed final fields so callers need no repeated findViewById lookups. Both inflate
 * overloads lead into bind. bind looks up each child by id in a fixed order and passes them all to
 * the private constructor, so a binding exists only once every required view is found. The first
 * missing view ends the lookups with a NullPointerException that names its id. The fields are
 * final, so a binding's view references never change after it is built.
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

public final class ItemChatVideoSendBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores this same LinearLayout object in llTextSend as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bivPic;

  @NonNull
  public final RoundedImageView chatItemHeader;

  @NonNull
  public final RelativeLayout chatItemLayoutContent;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView chatItemTimeTv;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so llTextSend and
   * getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout llTextSend;

  private ItemChatVideoSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView bivPic,
      @NonNull RoundedImageView chatItemHeader, @NonNull RelativeLayout chatItemLayoutContent,
      @NonNull ProgressBar chatItemProgress, @NonNull TextView chatItemTimeTv,
      @NonNull TextView itemTvTime, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llTextSend) {
    this.rootView = rootView;
    this.bivPic = bivPic;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemProgress = chatItemProgress;
    this.chatItemTimeTv = chatItemTimeTv;
    this.itemTvTime = itemTvTime;
    this.ivPlay = ivPlay;
    this.llTextSend = llTextSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVideoSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a container. Use the
    // three-argument form when the item will go into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVideoSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that inflate returns the item's own root rather than parent.
    // parent is still passed so its LayoutParams are generated for the root. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_chat_video_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVideoSendBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first child view that is missing.
    int id;
    missingId: {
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

      id = R.id.item_tv_time;
      TextView itemTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The layout's outer LinearLayout doubles as llTextSend, so no lookup is needed and it can
      // never be the reported missing id.
      LinearLayout llTextSend = (LinearLayout) rootView;

      return new ItemChatVideoSendBinding((LinearLayout) rootView, bivPic, chatItemHeader,
          chatItemLayoutContent, chatItemProgress, chatItemTimeTv, itemTvTime, ivPlay,
          llTextSend);
    }
    // For example, if ivPlay is absent, id still holds R.id.ivPlay and the message ends with its
    // full resource name in package:id/ivPlay form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
