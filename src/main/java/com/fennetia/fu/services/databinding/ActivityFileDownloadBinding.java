/*
 * Gives typed access to the views of the activity_file_download layout. The inflate overloads
 * build that layout and pass its root to bind. bind finds six child views by id in turn and wraps
 * them together with the root, which it casts to LinearLayout. If a view is absent, bind stops at
 * the first one in lookup order and throws a NullPointerException naming it.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.fennetia.fu.services.ui.base.TitleView;

public final class ActivityFileDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton downloadBtn;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final TextView fileSizeTv;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TitleView titleView;

  private ActivityFileDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton downloadBtn, @NonNull TextView fileNameTv,
      @NonNull TextView fileSizeTv, @NonNull ImageView ivFile, @NonNull ProgressBar progress,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.fileNameTv = fileNameTv;
    this.fileSizeTv = fileSizeTv;
    this.ivFile = ivFile;
    this.progress = progress;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout parameters from it.
    // Attachment is done separately, only when attachToParent is true, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_file_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileDownloadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null from any lookup jumps past the return. For example, if file_size_tv is absent, the
    // lookups of ivFile, progress and title_view never run, and the message names file_size_tv.
    missingId: {
      id = R.id.download_btn;
      AppCompatButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.file_size_tv;
      TextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = R.id.ivFile;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws if the root is not a
      // LinearLayout.
      return new ActivityFileDownloadBinding((LinearLayout) rootView, downloadBtn, fileNameTv,
          fileSizeTv, ivFile, progress, titleView);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
