/*
 * Inflates the activity_change_pwd layout and wraps its LinearLayout root with typed references to
 * three AppCompatEditText fields, three ImageViews and a TitleView. Either inflate overload passes
 * its root into bind. bind resolves all seven views by id before the private constructor runs, so
 * a built instance never holds a null view. Every field is final and public, so callers reach the
 * same view objects for as long as they keep the binding.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.fennetia.fu.services.ui.base.TitleView;

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etPwdNew;

  @NonNull
  public final AppCompatEditText etPwdOld;

  @NonNull
  public final AppCompatEditText etPwdSure;

  @NonNull
  public final ImageView ivPwdNewSee;

  @NonNull
  public final ImageView ivPwdOldSee;

  @NonNull
  public final ImageView ivPwdSureSee;

  @NonNull
  public final TitleView titleView;

  private ActivityChangePwdBinding(@NonNull LinearLayout rootView,
                                   @NonNull AppCompatEditText etPwdNew,
                                   @NonNull AppCompatEditText etPwdOld,
                                   @NonNull AppCompatEditText etPwdSure,
                                   @NonNull ImageView ivPwdNewSee, @NonNull ImageView ivPwdOldSee,
                                   @NonNull ImageView ivPwdSureSee, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.etPwdNew = etPwdNew;
    this.etPwdOld = etPwdOld;
    this.etPwdSure = etPwdSure;
    this.ivPwdNewSee = ivPwdNewSee;
    this.ivPwdOldSee = ivPwdOldSee;
    this.ivPwdSureSee = ivPwdSureSee;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach. The returned root belongs to no view group
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is done by hand below because inflate with true would return the parent, not
    // this layout's root. parent is still supplied so the root gets layout params suited to it.
    // Passing true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order the fields are declared, and the first one that comes back null
    // decides the id named in the exception. For example, if et_pwd_old and title_view are both
    // absent, the message names et_pwd_old because its check runs first and the block is left
    // there.
    missingId: {
      id = R.id.et_pwd_new;
      AppCompatEditText etPwdNew = ViewBindings.findChildViewById(rootView, id);
      if (etPwdNew == null) {
        break missingId;
      }

      id = R.id.et_pwd_old;
      AppCompatEditText etPwdOld = ViewBindings.findChildViewById(rootView, id);
      if (etPwdOld == null) {
        break missingId;
      }

      id = R.id.et_pwd_sure;
      AppCompatEditText etPwdSure = ViewBindings.findChildViewById(rootView, id);
      if (etPwdSure == null) {
        break missingId;
      }

      id = R.id.iv_pwd_new_see;
      ImageView ivPwdNewSee = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdNewSee == null) {
        break missingId;
      }

      id = R.id.iv_pwd_old_see;
      ImageView ivPwdOldSee = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdOldSee == null) {
        break missingId;
      }

      id = R.id.iv_pwd_sure_see;
      ImageView ivPwdSureSee = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdSureSee == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Runs only once all seven lookups returned views. The cast requires the view handed to bind
      // to be a LinearLayout, otherwise ClassCastException is thrown here.
      return new ActivityChangePwdBinding((LinearLayout) rootView, etPwdNew, etPwdOld, etPwdSure,
          ivPwdNewSee, ivPwdOldSee, ivPwdSureSee, titleView);
    }
    // Turns the numeric id left in id into its resource name, so the message says which view is
    // missing rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
