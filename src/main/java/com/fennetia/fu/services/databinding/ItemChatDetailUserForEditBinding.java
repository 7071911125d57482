/*
 * Binds the item_chat_detail_user_for_edit row, a RelativeLayout with an editable
 * AppCompatEditText and a title TextView. inflate creates the row and hands its root to bind. bind
 * finds content and then title. It either returns a binding with both fields set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

public final class ItemChatDetailUserForEditBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other row bindings, so getRoot()
   * returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText content;

  @NonNull
  public final TextView title;

  private ItemChatDetailUserForEditBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText content, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDetailUserForEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row, which the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDetailUserForEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the row and not the parent, while a non-null parent still
    // supplies layout params. addView runs only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_detail_user_for_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDetailUserForEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If content is missing, the break happens with id still set to R.id.content, so title is
    // never searched for.
    missingId: {
      id = R.id.content;
      AppCompatEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemChatDetailUserForEditBinding((RelativeLayout) rootView, content, title);
    }
    // The resource name is in the package:type/entry form, for example ending in id/title when
    // only the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
