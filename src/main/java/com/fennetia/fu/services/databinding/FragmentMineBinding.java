/*
 * Binds the fragment_mine layout, a LinearLayout root, and exposes sixteen child views as final
 * public fields. The children include image views, clickable RelativeLayout rows, a ShadowLayout
 * and several text views. inflate builds the view tree and passes its root to bind. bind searches
 * for each id in a fixed order and throws with the first missing id's resource name. Only when all
 * sixteen are found does it cast the root and call the private constructor, so every field of an
 * instance is non-null.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jpush.android.ui.RoundedImageView;

import com.fennetia.fu.services.R;
import com.lihang.ShadowLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAboutNext;

  @NonNull
  public final ImageView ivNameNext;

  /**
   * Typed as RoundedImageView, not ImageView, so the view with id iv_photo must be of that class
   * or bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final ImageView ivStatusNext;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlRole;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final RelativeLayout rlStatus;

  /**
   * A ShadowLayout container read from id sl_manager, a type distinct from the RelativeLayout rows
   * above it.
   */
  @NonNull
  public final ShadowLayout slManager;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvManagerName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private; bind is the only caller, and every argument has already passed its null check.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAboutNext,
      @NonNull ImageView ivNameNext, @NonNull RoundedImageView ivPhoto,
      @NonNull ImageView ivStatusNext, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlInfo, @NonNull RelativeLayout rlRole,
      @NonNull RelativeLayout rlSettings, @NonNull RelativeLayout rlStatus,
      @NonNull ShadowLayout slManager, @NonNull TextView tvLogout, @NonNull TextView tvManagerName,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvStatus,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivAboutNext = ivAboutNext;
    this.ivNameNext = ivNameNext;
    this.ivPhoto = ivPhoto;
    this.ivStatusNext = ivStatusNext;
    this.rlAbout = rlAbout;
    this.rlInfo = rlInfo;
    this.rlRole = rlRole;
    this.rlSettings = rlSettings;
    this.rlStatus = rlStatus;
    this.slManager = slManager;
    this.tvLogout = tvLogout;
    this.tvManagerName = tvManagerName;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no LayoutParams come from a container, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so the inflated root and not the parent is
    // passed to bind.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching requires a non-null parent; true with null throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    // Checks follow the constructor's argument order. Example: if the first nine ids are found but
    // sl_manager is absent, id stays R.id.sl_manager and the six text views after it are never
    // searched.
    missingId: {
      id = R.id.iv_about_next;
      // findChildViewById searches only below rootView. A rootView that is not a ViewGroup yields
      // null here, so iv_about_next would be reported missing.
      ImageView ivAboutNext = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutNext == null) {
        break missingId;
      }

      id = R.id.iv_name_next;
      ImageView ivNameNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNameNext == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // The lookup is generic, so a view with this id of another class throws ClassCastException
      // here rather than breaking with the id.
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_status_next;
      ImageView ivStatusNext = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusNext == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_role;
      RelativeLayout rlRole = ViewBindings.findChildViewById(rootView, id);
      if (rlRole == null) {
        break missingId;
      }

      id = R.id.rl_settings;
      RelativeLayout rlSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlSettings == null) {
        break missingId;
      }

      id = R.id.rl_status;
      RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.sl_manager;
      ShadowLayout slManager = ViewBindings.findChildViewById(rootView, id);
      if (slManager == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_manager_name;
      TextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even with all
      // sixteen children found.
      return new FragmentMineBinding((LinearLayout) rootView, ivAboutNext, ivNameNext, ivPhoto,
          ivStatusNext, rlAbout, rlInfo, rlRole, rlSettings, rlStatus, slManager, tvLogout,
          tvManagerName, tvName, tvNumber, tvStatus, tvVersion);
    }
    // Reached only by a break. getResourceName gives a package:type/entry string, for example
    // ending in id/sl_manager.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is named per failure. Any further absent ids show up only once the
    // first is added and bind runs again.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
