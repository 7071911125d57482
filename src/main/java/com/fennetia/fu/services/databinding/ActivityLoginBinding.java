/*
 * Wraps the inflated activity_login layout, whose root must be a LinearLayout, and gives typed,
 * non-null handles to eight of its child views. Callers either use an inflate overload, which
 * builds the view tree and passes it to bind, or call bind directly on a tree they already have.
 * bind looks up each required child by resource ID and throws as soon as one is missing, so any
 * instance it returns holds every view. All fields are final and are set once in the private
 * constructor.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivPwdSee;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded and been
   * checked for null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull AppCompatEditText etAccount, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etPwd, @NonNull ImageView ivAgree, @NonNull ImageView ivPwdSee,
      @NonNull LinearLayout llAgree, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.content = content;
    this.etAccount = etAccount;
    this.etName = etName;
    this.etPwd = etPwd;
    this.ivAgree = ivAgree;
    this.ivPwdSee = ivPwdSee;
    this.llAgree = llAgree;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view; attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that came back null;
    // the checks run from content to tv_login, and the first missing view is the one reported.
    // Each search covers the root's children and their descendants, not the root itself.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_account;
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_pwd_see;
      ImageView ivPwdSee = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdSee == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayout, even when all eight
      // children were found.
      return new ActivityLoginBinding((LinearLayout) rootView, content, etAccount, etName, etPwd,
          ivAgree, ivPwdSee, llAgree, tvLogin);
    }
    // Reached only through a break. For example, if et_name is the first view absent, content and
    // et_account pass, id is left as R.id.et_name, and the message ends with its full resource
    // name in package:id/et_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
