/*
 * Binds the fragment_chat_detail_info layout and exposes its nine text views as typed final
 * fields. The layout's root is a SmartRefreshLayout. Both inflate overloads end in bind. bind
 * resolves every child by id before it calls the private constructor, so an instance exists only
 * when all nine views were found. If the root is not a SmartRefreshLayout, or any of the ids is
 * absent, bind throws instead of returning a partly filled binding.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentChatDetailInfoBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot, which returns it typed as SmartRefreshLayout
   * rather than plain View.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView tvFirstTime;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvLandingPage;

  @NonNull
  public final TextView tvSessionPage;

  @NonNull
  public final TextView tvVisCount;

  @NonNull
  public final TextView tvVisPage;

  @NonNull
  public final TextView tvVisTime;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentChatDetailInfoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView tvFirstTime, @NonNull TextView tvId, @NonNull TextView tvIp,
      @NonNull TextView tvIpAddress, @NonNull TextView tvLandingPage,
      @NonNull TextView tvSessionPage, @NonNull TextView tvVisCount, @NonNull TextView tvVisPage,
      @NonNull TextView tvVisTime) {
    this.rootView = rootView;
    this.tvFirstTime = tvFirstTime;
    this.tvId = tvId;
    this.tvIp = tvIp;
    this.tvIpAddress = tvIpAddress;
    this.tvLandingPage = tvLandingPage;
    this.tvSessionPage = tvSessionPage;
    this.tvVisCount = tvVisCount;
    this.tvVisPage = tvVisPage;
    this.tvVisTime = tvVisTime;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams for the root, and
    // nothing is attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams for the root. Attaching is
    // always false here and done separately below, so the value returned is the layout's own root,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_chat_detail_info, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so callers asking to
    // attach must also give a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDetailInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    // Lookup order decides which id is reported. If tv_first_time through tv_ip_address are found
    // but tv_landing_page is not, the break leaves id equal to R.id.tv_landing_page. The ids after
    // it are never checked.
    missingId: {
      id = R.id.tv_first_time;
      // findChildViewById searches below rootView but not rootView itself. It returns null when
      // rootView is not a ViewGroup, which makes this first id the one reported.
      TextView tvFirstTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTime == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_landing_page;
      TextView tvLandingPage = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingPage == null) {
        break missingId;
      }

      id = R.id.tv_session_page;
      TextView tvSessionPage = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionPage == null) {
        break missingId;
      }

      id = R.id.tv_vis_count;
      TextView tvVisCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisCount == null) {
        break missingId;
      }

      id = R.id.tv_vis_page;
      TextView tvVisPage = ViewBindings.findChildViewById(rootView, id);
      if (tvVisPage == null) {
        break missingId;
      }

      id = R.id.tv_vis_time;
      TextView tvVisTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisTime == null) {
        break missingId;
      }

      // Even with all nine children found, this cast throws ClassCastException if the bound root
      // is not a SmartRefreshLayout.
      return new FragmentChatDetailInfoBinding((SmartRefreshLayout) rootView, tvFirstTime, tvId,
          tvIp, tvIpAddress, tvLandingPage, tvSessionPage, tvVisCount, tvVisPage, tvVisTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string, such as one ending in id/tv_landing_page.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown although nothing was dereferenced, so the message names exactly one view: the first
    // absent one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
