/*
 * Turns the include_add_layout view tree into a binding of four tappable rows (file, location,
 * photo, video), each held as a RelativeLayout with its ImageView, plus a quick-reply row. inflate
 * creates the tree and always finishes in bind. bind checks ten child ids in a fixed order and
 * builds the instance only when all of them are found, so every public field of a returned binding
 * refers to a live view. The first id that cannot be found is reported through a
 * NullPointerException that names its resource.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

public final class IncludeAddLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind fills it by casting rootView, not by searching, so extraLayout
   * and getRoot() can be used interchangeably.
   */
  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView quickReplyIv;

  /**
   * Container for quickReplyIv. Both are looked up separately from the root, so the binding does
   * not check that one sits inside the other.
   */
  @NonNull
  public final RelativeLayout quickReplyLayout;

  @NonNull
  public final RelativeLayout rlFile;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlVideo;

  private IncludeAddLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout extraLayout, @NonNull ImageView ivFile, @NonNull ImageView ivLocation,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivVideo, @NonNull ImageView quickReplyIv,
      @NonNull RelativeLayout quickReplyLayout, @NonNull RelativeLayout rlFile,
      @NonNull RelativeLayout rlLocation, @NonNull RelativeLayout rlPhoto,
      @NonNull RelativeLayout rlVideo) {
    this.rootView = rootView;
    this.extraLayout = extraLayout;
    this.ivFile = ivFile;
    this.ivLocation = ivLocation;
    this.ivPhoto = ivPhoto;
    this.ivVideo = ivVideo;
    this.quickReplyIv = quickReplyIv;
    this.quickReplyLayout = quickReplyLayout;
    this.rlFile = rlFile;
    this.rlLocation = rlLocation;
    this.rlPhoto = rlPhoto;
    this.rlVideo = rlVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view, so the caller must attach getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the new root and not the parent, and a supplied
    // parent still provides layout params. When attachToParent is true, parent must not be null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.include_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAddLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the failed id, and the code
    // after the block turns it into an error. The order of the lookups below decides which missing
    // view is named when several are absent.
    missingId: {
      // Taken from the root itself, with no lookup, because the child search below only covers
      // descendants. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout extraLayout = (LinearLayout) rootView;

      id = R.id.ivFile;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.quick_reply_iv;
      ImageView quickReplyIv = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyIv == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so the layout must declare the id as quick_reply_Layout
      // with the capital L.
      id = R.id.quick_reply_Layout;
      RelativeLayout quickReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyLayout == null) {
        break missingId;
      }

      id = R.id.rlFile;
      RelativeLayout rlFile = ViewBindings.findChildViewById(rootView, id);
      if (rlFile == null) {
        break missingId;
      }

      id = R.id.rlLocation;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rlPhoto;
      RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rlVideo;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so the constructor gets no null argument.
      return new IncludeAddLayoutBinding((LinearLayout) rootView, extraLayout, ivFile, ivLocation,
          ivPhoto, ivVideo, quickReplyIv, quickReplyLayout, rlFile, rlLocation, rlPhoto, rlVideo);
    }
    // Example: if only rlPhoto is absent, the earlier lookups pass, id holds R.id.rlPhoto, and the
    // message ends in id/rlPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
