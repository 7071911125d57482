/*
 * Provides typed access to the privacy_policy_dialog layout, whose root is a ScrollView containing
 * five TextViews. inflate builds the views and delegates to bind, which looks up agree, no-agree,
 * the dialog text and the two rule texts in that order. A holder is returned only when all five
 * are found; otherwise an exception names the first missing id.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

public final class PrivacyPolicyDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNoAgree;

  @NonNull
  public final TextView tvPrivacyPolicyDialog;

  @NonNull
  public final TextView tvRuleContent;

  @NonNull
  public final TextView tvRuleText;

  private PrivacyPolicyDialogBinding(@NonNull ScrollView rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvNoAgree, @NonNull TextView tvPrivacyPolicyDialog,
      @NonNull TextView tvRuleContent, @NonNull TextView tvRuleText) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvNoAgree = tvNoAgree;
    this.tvPrivacyPolicyDialog = tvPrivacyPolicyDialog;
    this.tvRuleContent = tvRuleContent;
    this.tvRuleText = tvRuleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attaching is deferred to the addView
    // below, which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_policy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so with tv_agree and tv_no_agree present but
    // tv_privacy_policy_dialog absent, id holds R.id.tv_privacy_policy_dialog when the block is
    // left.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_no_agree;
      TextView tvNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAgree == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_dialog;
      TextView tvPrivacyPolicyDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyDialog == null) {
        break missingId;
      }

      id = R.id.tv_rule_content;
      TextView tvRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleContent == null) {
        break missingId;
      }

      id = R.id.tv_rule_text;
      TextView tvRuleText = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleText == null) {
        break missingId;
      }

      // The cast requires the bound view's root to be a ScrollView, and any other type fails here
      // with a ClassCastException.
      return new PrivacyPolicyDialogBinding((ScrollView) rootView, tvAgree, tvNoAgree,
          tvPrivacyPolicyDialog, tvRuleContent, tvRuleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
