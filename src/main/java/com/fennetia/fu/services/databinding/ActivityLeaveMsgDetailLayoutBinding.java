/*
 * Binds the activity_leave_msg_detail_layout layout to five typed views beneath a LinearLayout
 * root: a RecyclerView, a SmartRefreshLayout, a TitleView and two TextViews. inflate builds the
 * tree and passes the root to bind. bind looks each view up by id and constructs the binding only
 * when all five are present. The first absent view ends the lookups and is named in a thrown
 * NullPointerException.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.fennetia.fu.services.ui.base.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances exist only through bind, as the constructor is private.
 */
public final class ActivityLeaveMsgDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listLeaveMsg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvMsgFrom;

  @NonNull
  public final TextView tvReply;

  private ActivityLeaveMsgDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listLeaveMsg, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleView titleView, @NonNull TextView tvMsgFrom, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.listLeaveMsg = listLeaveMsg;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvMsgFrom = tvMsgFrom;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveMsgDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveMsgDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. A true
    // attachToParent then adds the root once and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_leave_msg_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveMsgDetailLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the error path. For example, with
    // list_leave_msg and refresh_layout found but title_view missing, the message names
    // title_view.
    missingId: {
      id = R.id.list_leave_msg;
      RecyclerView listLeaveMsg = ViewBindings.findChildViewById(rootView, id);
      if (listLeaveMsg == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_msg_from;
      TextView tvMsgFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgFrom == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // Reached only after all five lookups returned a view; a root that is not a LinearLayout
      // makes the cast throw ClassCastException.
      return new ActivityLeaveMsgDetailLayoutBinding((LinearLayout) rootView, listLeaveMsg,
          refreshLayout, titleView, tvMsgFrom, tvReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
