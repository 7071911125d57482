/*
 * Binds the tree from R.layout.item_home_chat_list to a RelativeLayout root and eight typed
 * children: a ShadowLayout, an ImageView, a LinearLayout and five TextViews. inflate builds the
 * tree and hands it to bind. bind makes eight id lookups in a fixed order and calls the private
 * constructor only after all of them succeed. The first absent view stops the lookups with a
 * NullPointerException whose message carries its resource name, so callers get either a full
 * binding or an exception.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.lihang.ShadowLayout;

public final class ItemHomeChatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemChatContent;

  @NonNull
  public final TextView itemChatName;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llUser;

  /**
   * Declared as the library's ShadowLayout type, so the view with id sl_photo must be that class.
   * The generic result of findChildViewById is cast to it when it is assigned in bind.
   */
  @NonNull
  public final ShadowLayout slPhoto;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageUser;

  @NonNull
  public final TextView tvMessageUserType;

  private ItemHomeChatListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemChatContent, @NonNull TextView itemChatName,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llUser, @NonNull ShadowLayout slPhoto,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageUser,
      @NonNull TextView tvMessageUserType) {
    this.rootView = rootView;
    this.itemChatContent = itemChatContent;
    this.itemChatName = itemChatName;
    this.ivPhoto = ivPhoto;
    this.llUser = llUser;
    this.slPhoto = slPhoto;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageUser = tvMessageUser;
    this.tvMessageUserType = tvMessageUserType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root rather than parent because attach is false here, and addView then
    // attaches it if asked. A true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.item_home_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChatListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first child view that is missing.
    int id;
    missingId: {
      // The first of eight lookups. Each lookup reassigns id before searching, so a failure leaves
      // id on the view that was not found.
      id = R.id.item_chat_content;
      TextView itemChatContent = ViewBindings.findChildViewById(rootView, id);
      if (itemChatContent == null) {
        break missingId;
      }

      id = R.id.item_chat_name;
      TextView itemChatName = ViewBindings.findChildViewById(rootView, id);
      if (itemChatName == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      // For example, if only sl_photo is missing, the four lookups before it succeed, the break
      // skips the last three, and the message names sl_photo.
      id = R.id.sl_photo;
      ShadowLayout slPhoto = ViewBindings.findChildViewById(rootView, id);
      if (slPhoto == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_user;
      TextView tvMessageUser = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUser == null) {
        break missingId;
      }

      id = R.id.tv_message_user_type;
      TextView tvMessageUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUserType == null) {
        break missingId;
      }

      // Requires a RelativeLayout root. Any other root type throws ClassCastException.
      return new ItemHomeChatListBinding((RelativeLayout) rootView, itemChatContent, itemChatName,
          ivPhoto, llUser, slPhoto, tvMessageTime, tvMessageUser, tvMessageUserType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
