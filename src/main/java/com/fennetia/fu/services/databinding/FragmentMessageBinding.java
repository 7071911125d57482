/*
 * Binds the fragment_message layout, a RelativeLayout root, and exposes seventeen child views as
 * final public fields. The children are a search field, a title bar, a pull-to-refresh list, two
 * dividers, and several text and layout views. Both inflate overloads feed bind, which looks the
 * seventeen ids up in a fixed order, stops at the first absent one, and throws with its resource
 * name. Only a complete set reaches the private constructor. Callers read the fields directly, and
 * nothing in the class reassigns them after construction.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.fennetia.fu.services.ui.base.TitleView;
import com.google.android.material.divider.MaterialDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivArowDown;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMsgEdit;

  @NonNull
  public final RecyclerView messageView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The field name keeps the spelling of the id it is read from, title_laytout.
   */
  @NonNull
  public final TitleView titleLaytout;

  @NonNull
  public final TextView tvAllMessage;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvCancelSelect;

  @NonNull
  public final TextView tvCreateCustomer;

  @NonNull
  public final TextView tvMadeHasHandle;

  @NonNull
  public final TextView tvMadeNoHandle;

  @NonNull
  public final TextView tvManageMesage;

  @NonNull
  public final TextView tvMsgReply;

  /**
   * vvDivider and vvDivider2 share a type and differ only by the ids they are read from,
   * vv_divider and vv_divider2. Swapping those ids in the layout would swap the fields without any
   * error.
   */
  @NonNull
  public final MaterialDivider vvDivider;

  @NonNull
  public final MaterialDivider vvDivider2;

  /**
   * Private and called only from bind, after every one of the seventeen lookups returned a view.
   */
  private FragmentMessageBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView ivArowDown, @NonNull LinearLayout llMenu, @NonNull LinearLayout llMsgEdit,
      @NonNull RecyclerView messageView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleView titleLaytout, @NonNull TextView tvAllMessage, @NonNull TextView tvAllSelect,
      @NonNull TextView tvCancelSelect, @NonNull TextView tvCreateCustomer,
      @NonNull TextView tvMadeHasHandle, @NonNull TextView tvMadeNoHandle,
      @NonNull TextView tvManageMesage, @NonNull TextView tvMsgReply,
      @NonNull MaterialDivider vvDivider, @NonNull MaterialDivider vvDivider2) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivArowDown = ivArowDown;
    this.llMenu = llMenu;
    this.llMsgEdit = llMsgEdit;
    this.messageView = messageView;
    this.refreshLayout = refreshLayout;
    this.titleLaytout = titleLaytout;
    this.tvAllMessage = tvAllMessage;
    this.tvAllSelect = tvAllSelect;
    this.tvCancelSelect = tvCancelSelect;
    this.tvCreateCustomer = tvCreateCustomer;
    this.tvMadeHasHandle = tvMadeHasHandle;
    this.tvMadeNoHandle = tvMadeNoHandle;
    this.tvManageMesage = tvManageMesage;
    this.tvMsgReply = tvMsgReply;
    this.vvDivider = vvDivider;
    this.vvDivider2 = vvDivider2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no LayoutParams for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    // Lookups run in the constructor's argument order. If edt_search and iv_arow_down exist but
    // ll_menu does not, the break leaves id as R.id.ll_menu, and the fourteen ids after it are
    // never searched.
    missingId: {
      id = R.id.edt_search;
      // findChildViewById is generic, so if the view with this id is not an EditText the
      // assignment throws ClassCastException instead of breaking with the id.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_arow_down;
      ImageView ivArowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArowDown == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_msg_edit;
      LinearLayout llMsgEdit = ViewBindings.findChildViewById(rootView, id);
      if (llMsgEdit == null) {
        break missingId;
      }

      id = R.id.message_view;
      RecyclerView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The refresh layout is matched only by id. Whether it wraps messageView is not checked
      // here.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_laytout;
      TitleView titleLaytout = ViewBindings.findChildViewById(rootView, id);
      if (titleLaytout == null) {
        break missingId;
      }

      id = R.id.tv_all_message;
      TextView tvAllMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMessage == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel_select;
      TextView tvCancelSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSelect == null) {
        break missingId;
      }

      id = R.id.tv_create_customer;
      TextView tvCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateCustomer == null) {
        break missingId;
      }

      id = R.id.tv_made_has_handle;
      TextView tvMadeHasHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvMadeHasHandle == null) {
        break missingId;
      }

      id = R.id.tv_made_no_handle;
      TextView tvMadeNoHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvMadeNoHandle == null) {
        break missingId;
      }

      id = R.id.tv_manage_mesage;
      TextView tvManageMesage = ViewBindings.findChildViewById(rootView, id);
      if (tvManageMesage == null) {
        break missingId;
      }

      id = R.id.tv_msg_reply;
      TextView tvMsgReply = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgReply == null) {
        break missingId;
      }

      id = R.id.vv_divider;
      MaterialDivider vvDivider = ViewBindings.findChildViewById(rootView, id);
      if (vvDivider == null) {
        break missingId;
      }

      id = R.id.vv_divider2;
      MaterialDivider vvDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vvDivider2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // seventeen children were found.
      return new FragmentMessageBinding((RelativeLayout) rootView, edtSearch, ivArowDown, llMenu,
          llMsgEdit, messageView, refreshLayout, titleLaytout, tvAllMessage, tvAllSelect,
          tvCancelSelect, tvCreateCustomer, tvMadeHasHandle, tvMadeNoHandle, tvManageMesage,
          tvMsgReply, vvDivider, vvDivider2);
    }
    // Reached only through a break. The resource name has the package:type/entry form, for example
    // ending in id/ll_menu.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named. A layout lacking several ids has to be fixed and
    // rebound to reveal the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
