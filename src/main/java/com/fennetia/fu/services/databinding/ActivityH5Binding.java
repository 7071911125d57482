/*
 * Binds the activity_h5 layout by finding its two required children under a LinearLayout root:
 * agent_web as a LinearLayout and title_view as a TitleView. inflate builds the tree and defers to
 * bind. bind throws a NullPointerException naming the first of the two that is absent.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.fennetia.fu.services.ui.base.TitleView;

public final class ActivityH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agentWeb;

  @NonNull
  public final TitleView titleView;

  private ActivityH5Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout agentWeb,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.agentWeb = agentWeb;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout parameters based on
    // parent; addView below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // agent_web is checked first, so if both views are absent the message names agent_web.
    missingId: {
      id = R.id.agent_web;
      LinearLayout agentWeb = ViewBindings.findChildViewById(rootView, id);
      if (agentWeb == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root other than a LinearLayout throws
      // ClassCastException here.
      return new ActivityH5Binding((LinearLayout) rootView, agentWeb, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
