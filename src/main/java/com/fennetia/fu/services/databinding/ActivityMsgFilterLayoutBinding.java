/*
 * Binds the activity_msg_filter_layout layout: a LinearLayout root and sixteen required children,
 * made up of one EditText, five ImageViews, five LinearLayouts, a TitleView and four TextViews.
 * Control runs from inflate, which creates the tree, to bind, which looks up each child by ID, and
 * from there to the private constructor. bind stops at the first child not found and throws a
 * NullPointerException carrying that child's resource name, so a returned binding has every
 * reference set. The fields are final, and the binding holds no other state.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.fennetia.fu.services.ui.base.TitleView;

public final class ActivityMsgFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and bind lookups all follow the same order, sorted by field
   * name.
   */
  @NonNull
  public final EditText edtVisitorName;

  @NonNull
  public final ImageView ivCustTimeBetw;

  @NonNull
  public final ImageView ivNest30Day;

  @NonNull
  public final ImageView ivNest7Day;

  @NonNull
  public final ImageView ivToday;

  @NonNull
  public final ImageView ivYesteroday;

  @NonNull
  public final LinearLayout ll30Day;

  @NonNull
  public final LinearLayout ll7Day;

  @NonNull
  public final LinearLayout llBetwTime;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final LinearLayout llYesterDay;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAllMethod;

  @NonNull
  public final TextView tvCustomSelectTime;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  /**
   * Arguments are matched by position, and up to five parameters share a type. A swapped pair of
   * ImageView or LinearLayout arguments would still compile but would put the wrong view in a
   * field, so the call in bind must follow this parameter order exactly.
   */
  private ActivityMsgFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtVisitorName, @NonNull ImageView ivCustTimeBetw,
      @NonNull ImageView ivNest30Day, @NonNull ImageView ivNest7Day, @NonNull ImageView ivToday,
      @NonNull ImageView ivYesteroday, @NonNull LinearLayout ll30Day, @NonNull LinearLayout ll7Day,
      @NonNull LinearLayout llBetwTime, @NonNull LinearLayout llToday,
      @NonNull LinearLayout llYesterDay, @NonNull TitleView titleView, @NonNull TextView tvAllMethod,
      @NonNull TextView tvCustomSelectTime, @NonNull TextView tvReset, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edtVisitorName = edtVisitorName;
    this.ivCustTimeBetw = ivCustTimeBetw;
    this.ivNest30Day = ivNest30Day;
    this.ivNest7Day = ivNest7Day;
    this.ivToday = ivToday;
    this.ivYesteroday = ivYesteroday;
    this.ll30Day = ll30Day;
    this.ll7Day = ll7Day;
    this.llBetwTime = llBetwTime;
    this.llToday = llToday;
    this.llYesterDay = llYesterDay;
    this.titleView = titleView;
    this.tvAllMethod = tvAllMethod;
    this.tvCustomSelectTime = tvCustomSelectTime;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static ActivityMsgFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params here; the view joins parent below
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_msg_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break from any of the sixteen checks leaves the
    // ID of the first missing view for the error message.
    missingId: {
      id = R.id.edt_visitor_name;
      EditText edtVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (edtVisitorName == null) {
        break missingId;
      }

      id = R.id.iv_cust_time_betw;
      ImageView ivCustTimeBetw = ViewBindings.findChildViewById(rootView, id);
      if (ivCustTimeBetw == null) {
        break missingId;
      }

      id = R.id.iv_nest_30_day;
      ImageView ivNest30Day = ViewBindings.findChildViewById(rootView, id);
      if (ivNest30Day == null) {
        break missingId;
      }

      id = R.id.iv_nest_7_day;
      ImageView ivNest7Day = ViewBindings.findChildViewById(rootView, id);
      if (ivNest7Day == null) {
        break missingId;
      }

      id = R.id.iv_today;
      ImageView ivToday = ViewBindings.findChildViewById(rootView, id);
      if (ivToday == null) {
        break missingId;
      }

      id = R.id.iv_yesteroday;
      ImageView ivYesteroday = ViewBindings.findChildViewById(rootView, id);
      if (ivYesteroday == null) {
        break missingId;
      }

      id = R.id.ll_30_day;
      LinearLayout ll30Day = ViewBindings.findChildViewById(rootView, id);
      if (ll30Day == null) {
        break missingId;
      }

      id = R.id.ll_7_day;
      LinearLayout ll7Day = ViewBindings.findChildViewById(rootView, id);
      if (ll7Day == null) {
        break missingId;
      }

      id = R.id.ll_betw_time;
      LinearLayout llBetwTime = ViewBindings.findChildViewById(rootView, id);
      if (llBetwTime == null) {
        break missingId;
      }

      id = R.id.ll_today;
      LinearLayout llToday = ViewBindings.findChildViewById(rootView, id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.ll_yester_day;
      LinearLayout llYesterDay = ViewBindings.findChildViewById(rootView, id);
      if (llYesterDay == null) {
        break missingId;
      }

      id = R.id.title_view;
      // The generic lookup is cast to the declared local type, so a view with this ID that is not
      // a TitleView fails here with ClassCastException rather than with the missing-view error.
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_all_method;
      TextView tvAllMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMethod == null) {
        break missingId;
      }

      id = R.id.tv_custom_select_time;
      TextView tvCustomSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even after all
      // sixteen children were found.
      return new ActivityMsgFilterLayoutBinding((LinearLayout) rootView, edtVisitorName,
          ivCustTimeBetw, ivNest30Day, ivNest7Day, ivToday, ivYesteroday, ll30Day, ll7Day,
          llBetwTime, llToday, llYesterDay, titleView, tvAllMethod, tvCustomSelectTime, tvReset,
          tvSure);
    }
    // For example, if only tv_sure is absent, the fifteen earlier lookups succeed, id is left as
    // R.id.tv_sure, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
