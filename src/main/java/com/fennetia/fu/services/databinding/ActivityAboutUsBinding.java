/*
 * Inflates the activity_about_us layout and keeps typed references to its RelativeLayout root, one
 * ImageView and two TextViews, each found by resource id. Both inflate overloads end in bind. bind
 * looks the three views up in a fixed order and calls the private constructor only after all of
 * them are found, so a built instance never holds a null view. If any view is absent, bind throws
 * instead.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBackNo;

  @NonNull
  public final TextView tvName;

  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
                                 @NonNull TextView tvBackNo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvBackNo = tvBackNo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root is not added to any view group, so the caller
    // has to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by passing attachToParent here, because inflate
    // with true would return the parent instead of the layout root. parent is still passed so the
    // root's layout params are built for it. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_back_no;
      TextView tvBackNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBackNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // view given to bind is not a RelativeLayout.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, ivLogo, tvBackNo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
