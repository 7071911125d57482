/*
 * Binds the pop_leave_msg_botton_edit_layout layout, a LinearLayout root holding an EditText and a
 * TextView, to typed fields. Both inflate methods pass their freshly inflated root to bind, which
 * checks the two children by id and either constructs the holder or throws naming the first one
 * absent.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

public final class PopLeaveMsgBottonEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtReplyText;

  @NonNull
  public final TextView tvReplyContent;

  private PopLeaveMsgBottonEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtReplyText, @NonNull TextView tvReplyContent) {
    this.rootView = rootView;
    this.edtReplyText = edtReplyText;
    this.tvReplyContent = tvReplyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLeaveMsgBottonEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLeaveMsgBottonEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent together with false keeps inflation from attaching. The branch below
    // attaches instead, only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_leave_msg_botton_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLeaveMsgBottonEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The edit field is checked first, and if it is absent, id stays R.id.edt_reply_text and the
    // text view is never looked up.
    missingId: {
      id = R.id.edt_reply_text;
      EditText edtReplyText = ViewBindings.findChildViewById(rootView, id);
      if (edtReplyText == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      return new PopLeaveMsgBottonEditLayoutBinding((LinearLayout) rootView, edtReplyText,
          tvReplyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
