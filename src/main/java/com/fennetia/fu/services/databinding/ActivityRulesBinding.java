/*
 * Binds the activity_rules layout, whose root is a RelativeLayout, to its two required TextViews.
 * inflate creates the tree and passes it to bind, which finds each TextView by ID and throws a
 * NullPointerException naming the first one missing; otherwise it casts the root and builds the
 * binding.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

public final class ActivityRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPrivaryRule;

  @NonNull
  public final TextView tvServiceRule;

  private ActivityRulesBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPrivaryRule,
      @NonNull TextView tvServiceRule) {
    this.rootView = rootView;
    this.tvPrivaryRule = tvPrivaryRule;
    this.tvServiceRule = tvServiceRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; it is attached by hand when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulesBinding bind(@NonNull View rootView) {
    int id;
    // tv_privary_rule is checked before tv_service_rule, so when both are absent the error names
    // tv_privary_rule.
    missingId: {
      id = R.id.tv_privary_rule;
      TextView tvPrivaryRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivaryRule == null) {
        break missingId;
      }

      id = R.id.tv_service_rule;
      TextView tvServiceRule = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRule == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityRulesBinding((RelativeLayout) rootView, tvPrivaryRule, tvServiceRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
