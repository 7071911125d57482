/*
 * Wraps the item_chat_simulated_upload_view layout, giving callers direct access to its header
 * image, time label and FrameLayout container under a ConstraintLayout root. Both inflate
 * overloads funnel into bind, as does a caller that starts from a view it already has. bind either
 * returns a fully populated binding or throws.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemChatSimulatedUploadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView chatItemHeader;

  @NonNull
  public final TextView chatItemTimeTv;

  @NonNull
  public final FrameLayout container;

  private ItemChatSimulatedUploadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView chatItemHeader, @NonNull TextView chatItemTimeTv,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.chatItemHeader = chatItemHeader;
    this.chatItemTimeTv = chatItemTimeTv;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSimulatedUploadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSimulatedUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root and not parent. The
    // manual addView below does the attaching and needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_chat_simulated_upload_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSimulatedUploadViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that failed.
    int id;
    // id is assigned before each lookup so that, after a break, it names the view that was not
    // found. The code after the block turns that id into its resource name for the exception
    // message.
    missingId: {
      id = R.id.chat_item_header;
      RoundedImageView chatItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_time_tv;
      TextView chatItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTimeTv == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded, so no field of the new binding is
      // null.
      return new ItemChatSimulatedUploadViewBinding((ConstraintLayout) rootView, chatItemHeader,
          chatItemTimeTv, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
