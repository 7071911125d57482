/*
 * Holds typed references to the views of the activity_create_order_layout layout, so callers do
 * not have to look them up. Either inflate overload builds the tree from that layout and passes
 * its root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * fourteen child views by id in a fixed order and builds the binding only if each one is found.
 * Otherwise it throws, naming the first absent id. The root must be a LinearLayout, because bind
 * casts it.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.fennetia.fu.services.ui.base.TitleView;

/**
 * Instances come only from bind, since the constructor is private, so every field holds a view
 * found in the same tree as the root.
 */
public final class ActivityCreateOrderLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the other view fields are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtOrderName;

  @NonNull
  public final EditText edtReplyText;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvSelectAcceptKf;

  @NonNull
  public final TextView tvSelectCopyKf;

  @NonNull
  public final TextView tvSelectEndTime;

  @NonNull
  public final TextView tvSelectOrderType;

  private ActivityCreateOrderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtOrderName, @NonNull EditText edtReplyText, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull RadioGroup rg, @NonNull TitleView titleView, @NonNull TextView tvCancel,
      @NonNull TextView tvCommit, @NonNull TextView tvSelectAcceptKf, @NonNull TextView tvSelectCopyKf,
      @NonNull TextView tvSelectEndTime, @NonNull TextView tvSelectOrderType) {
    this.rootView = rootView;
    this.edtOrderName = edtOrderName;
    this.edtReplyText = edtReplyText;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rg = rg;
    this.titleView = titleView;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvSelectAcceptKf = tvSelectAcceptKf;
    this.tvSelectCopyKf = tvSelectCopyKf;
    this.tvSelectEndTime = tvSelectEndTime;
    this.tvSelectOrderType = tvSelectOrderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false for attachment lets the inflater build the root's
    // layout parameters from parent without adding it; attaching is done below, once, and only on
    // request.
    View root = inflater.inflate(R.layout.activity_create_order_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrderLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks out of this block past the return, so the code after it runs
    // only when a view is absent. For example, if rb_1 and rb_2 are found but rb_3 is not, the
    // later lookups never run and the message ends with the resource name of rb_3.
    missingId: {
      id = R.id.edt_order_name;
      EditText edtOrderName = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderName == null) {
        break missingId;
      }

      id = R.id.edt_reply_text;
      EditText edtReplyText = ViewBindings.findChildViewById(rootView, id);
      if (edtReplyText == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_select_accept_kf;
      TextView tvSelectAcceptKf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAcceptKf == null) {
        break missingId;
      }

      id = R.id.tv_select_copy_kf;
      TextView tvSelectCopyKf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCopyKf == null) {
        break missingId;
      }

      id = R.id.tv_select_end_time;
      TextView tvSelectEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEndTime == null) {
        break missingId;
      }

      id = R.id.tv_select_order_type;
      TextView tvSelectOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOrderType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new ActivityCreateOrderLayoutBinding((LinearLayout) rootView, edtOrderName,
          edtReplyText, rb1, rb2, rb3, rb4, rg, titleView, tvCancel, tvCommit, tvSelectAcceptKf,
          tvSelectCopyKf, tvSelectEndTime, tvSelectOrderType);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the id's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
