/*
 * Holds typed references to the 30 views inside the activity_user_info layout and to its
 * LinearLayout root, so callers reach them through fields instead of repeated id lookups. Both
 * inflate overloads turn the layout resource into a view tree and pass its root to bind. bind
 * looks up each view by id in a fixed order and calls the private constructor only after every
 * lookup succeeds, so each field is set once and is non-null. If any lookup returns null, bind
 * stops at that view and throws a NullPointerException that names its resource id. The binding
 * keeps no other state and only points at views that stay owned by their tree.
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

import cn.jpush.android.ui.RoundedImageView;

import com.fennetia.fu.services.R;

/** Binding for activity_user_info. */
public final class ActivityUserInfoBinding implements ViewBinding {
          /**
           * Root of the bound tree, private and exposed only through getRoot; bind casts the
           * incoming view to LinearLayout, so a layout whose root is another type fails there with
           * ClassCastException.
           */
          @NonNull
          private final LinearLayout rootView;

          /**
           * Each public field below is assigned once, in the constructor, from a lookup in bind
           * that has already passed its null check, so callers can use any of them without a null
           * test for the life of the binding.
           */
          @NonNull
          public final ImageView ivEmailNext;

          @NonNull
          public final ImageView ivNameNext;

          @NonNull
          public final ImageView ivNickNext;

          @NonNull
          public final ImageView ivPhoneNext;

          /**
           * Typed as RoundedImageView from cn.jpush.android.ui rather than plain ImageView; the
           * layout must declare that class for this id, or the assignment in bind throws
           * ClassCastException.
           */
          @NonNull
          public final RoundedImageView ivPhoto;

          @NonNull
          public final ImageView ivPhotoNext;

          @NonNull
          public final ImageView ivQqNext;

          @NonNull
          public final ImageView ivWechatNext;

          /**
           * The eight RelativeLayout fields follow in the same alphabetical order in which bind
           * looks them up and the constructor takes them.
           */
          @NonNull
          public final RelativeLayout rlChangePwd;

          @NonNull
          public final RelativeLayout rlEmail;

          @NonNull
          public final RelativeLayout rlName;

          @NonNull
          public final RelativeLayout rlNick;

          @NonNull
          public final RelativeLayout rlPhone;

          @NonNull
          public final RelativeLayout rlPhoto;

          @NonNull
          public final RelativeLayout rlQq;

          @NonNull
          public final RelativeLayout rlWechat;

          /**
           * The fourteen TextView fields come in pairs such as tvEmail and tvEmailTx; each member
           * of a pair is a separate view with its own id, and bind checks both.
           */
          @NonNull
          public final TextView tvAccount;

          @NonNull
          public final TextView tvAccountTx;

          @NonNull
          public final TextView tvEmail;

          @NonNull
          public final TextView tvEmailTx;

          @NonNull
          public final TextView tvName;

          @NonNull
          public final TextView tvNameTx;

          @NonNull
          public final TextView tvNick;

          @NonNull
          public final TextView tvNickTx;

          @NonNull
          public final TextView tvPhone;

          @NonNull
          public final TextView tvPhoneTx;

          @NonNull
          public final TextView tvQq;

          @NonNull
          public final TextView tvQqTx;

          @NonNull
          public final TextView tvWechat;

          @NonNull
          public final TextView tvWechatTx;

          /**
           * Private so that only bind can build an instance, after all 30 child lookups have
           * succeeded; the parameter order must match the call in bind exactly, because many
           * parameters share a type and a swapped pair would still compile.
           */
          private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmailNext,
                              @NonNull ImageView ivNameNext, @NonNull ImageView ivNickNext,
                              @NonNull ImageView ivPhoneNext, @NonNull RoundedImageView ivPhoto,
                              @NonNull ImageView ivPhotoNext, @NonNull ImageView ivQqNext,
                              @NonNull ImageView ivWechatNext, @NonNull RelativeLayout rlChangePwd,
                              @NonNull RelativeLayout rlEmail, @NonNull RelativeLayout rlName,
                              @NonNull RelativeLayout rlNick, @NonNull RelativeLayout rlPhone,
                              @NonNull RelativeLayout rlPhoto, @NonNull RelativeLayout rlQq,
                              @NonNull RelativeLayout rlWechat, @NonNull TextView tvAccount,
                              @NonNull TextView tvAccountTx, @NonNull TextView tvEmail,
                              @NonNull TextView tvEmailTx, @NonNull TextView tvName, @NonNull TextView tvNameTx,
                              @NonNull TextView tvNick, @NonNull TextView tvNickTx, @NonNull TextView tvPhone,
                              @NonNull TextView tvPhoneTx, @NonNull TextView tvQq, @NonNull TextView tvQqTx,
                              @NonNull TextView tvWechat, @NonNull TextView tvWechatTx) {
                    // Stores references only: no view is copied or configured here, and the views
                    // remain part of the tree under rootView.
                    this.rootView = rootView;
                    this.ivEmailNext = ivEmailNext;
                    this.ivNameNext = ivNameNext;
                    this.ivNickNext = ivNickNext;
                    this.ivPhoneNext = ivPhoneNext;
                    this.ivPhoto = ivPhoto;
                    this.ivPhotoNext = ivPhotoNext;
                    this.ivQqNext = ivQqNext;
                    this.ivWechatNext = ivWechatNext;
                    this.rlChangePwd = rlChangePwd;
                    this.rlEmail = rlEmail;
                    this.rlName = rlName;
                    this.rlNick = rlNick;
                    this.rlPhone = rlPhone;
                    this.rlPhoto = rlPhoto;
                    this.rlQq = rlQq;
                    this.rlWechat = rlWechat;
                    this.tvAccount = tvAccount;
                    this.tvAccountTx = tvAccountTx;
                    this.tvEmail = tvEmail;
                    this.tvEmailTx = tvEmailTx;
                    this.tvName = tvName;
                    this.tvNameTx = tvNameTx;
                    this.tvNick = tvNick;
                    this.tvNickTx = tvNickTx;
                    this.tvPhone = tvPhone;
                    this.tvPhoneTx = tvPhoneTx;
                    this.tvQq = tvQq;
                    this.tvQqTx = tvQqTx;
                    this.tvWechat = tvWechat;
                    this.tvWechatTx = tvWechatTx;
          }

          /**
           * Returns the same root view that was passed to bind, which a caller hands to
           * setContentView or adds to a container; it never changes after construction.
           */
          @Override
          @NonNull
          public LinearLayout getRoot() {
                    return rootView;
          }

          /**
           * Inflates with no parent, so the root gets no layout params from a container and is not
           * attached; the caller must place getRoot itself.
           */
          @NonNull
          public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
                    return inflate(inflater, null, false);
          }

          /**
           * When attachToParent is true, parent must be non-null because addView is called on it;
           * when it is false, parent may be null and serves only to build the root's layout params
           * during inflation.
           */
          @NonNull
          public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                              @Nullable ViewGroup parent, boolean attachToParent) {
                    // Passing false here, whatever attachToParent says, keeps inflate returning
                    // the layout's own root; with true the inflater would return parent, and bind
                    // would search the wrong tree and cast the wrong view.
                    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
                    if (attachToParent) {
                              // addView with no index appends the root as the last child of
                              // parent, keeping the layout params created from parent during
                              // inflation.
                              parent.addView(root);
                    }
                    // bind runs after any addView, so if a lookup fails the exception is thrown
                    // with the root already added to parent.
                    return bind(root);
          }

          /**
           * Also binds a tree inflated elsewhere, as long as rootView is the layout's root;
           * lookups search only its descendants, so the root's own id is never matched.
           */
          @NonNull
          public static ActivityUserInfoBinding bind(@NonNull View rootView) {
                    // Each lookup keeps its id so a missing view can be named in the exception.
                    int id;
                    // Any failed lookup leaves this labeled block with break and skips the return;
                    // reaching the code after the block means id holds the id whose lookup
                    // returned null.
                    missingId: {
                              id = R.id.iv_email_next;
                              // findChildViewById returns null when rootView is not a ViewGroup or
                              // no descendant has this id; the generic result is cast to the
                              // declared type on assignment, so a view of the wrong class throws
                              // ClassCastException instead of breaking out.
                              ImageView ivEmailNext = ViewBindings.findChildViewById(rootView, id);
                              if (ivEmailNext == null) {
                                        // The first null ends the whole search; because views are
                                        // checked one at a time in this fixed order, only the
                                        // first missing id is ever reported.
                                        break missingId;
                              }

                              id = R.id.iv_name_next;
                              ImageView ivNameNext = ViewBindings.findChildViewById(rootView, id);
                              if (ivNameNext == null) {
                                        // For example, if iv_email_next is found but iv_name_next
                                        // is not, this break leaves id at R.id.iv_name_next, the
                                        // remaining 28 lookups never run, and the exception names
                                        // iv_name_next.
                                        break missingId;
                              }

                              id = R.id.iv_nick_next;
                              ImageView ivNickNext = ViewBindings.findChildViewById(rootView, id);
                              if (ivNickNext == null) {
                                        break missingId;
                              }

                              id = R.id.iv_phone_next;
                              ImageView ivPhoneNext = ViewBindings.findChildViewById(rootView, id);
                              if (ivPhoneNext == null) {
                                        break missingId;
                              }

                              id = R.id.iv_photo;
                              // Same cast rule as the field: a plain ImageView under iv_photo
                              // throws ClassCastException here rather than a missing-view error.
                              RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
                              if (ivPhoto == null) {
                                        break missingId;
                              }

                              id = R.id.iv_photo_next;
                              ImageView ivPhotoNext = ViewBindings.findChildViewById(rootView, id);
                              if (ivPhotoNext == null) {
                                        break missingId;
                              }

                              id = R.id.iv_qq_next;
                              ImageView ivQqNext = ViewBindings.findChildViewById(rootView, id);
                              if (ivQqNext == null) {
                                        break missingId;
                              }

                              id = R.id.iv_wechat_next;
                              ImageView ivWechatNext = ViewBindings.findChildViewById(rootView, id);
                              if (ivWechatNext == null) {
                                        break missingId;
                              }

                              id = R.id.rl_change_pwd;
                              RelativeLayout rlChangePwd = ViewBindings.findChildViewById(rootView, id);
                              if (rlChangePwd == null) {
                                        break missingId;
                              }

                              id = R.id.rl_email;
                              RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
                              if (rlEmail == null) {
                                        break missingId;
                              }

                              id = R.id.rl_name;
                              RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
                              if (rlName == null) {
                                        break missingId;
                              }

                              id = R.id.rl_nick;
                              RelativeLayout rlNick = ViewBindings.findChildViewById(rootView, id);
                              if (rlNick == null) {
                                        break missingId;
                              }

                              id = R.id.rl_phone;
                              RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
                              if (rlPhone == null) {
                                        break missingId;
                              }

                              id = R.id.rl_photo;
                              RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
                              if (rlPhoto == null) {
                                        break missingId;
                              }

                              id = R.id.rl_qq;
                              RelativeLayout rlQq = ViewBindings.findChildViewById(rootView, id);
                              if (rlQq == null) {
                                        break missingId;
                              }

                              id = R.id.rl_wechat;
                              RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
                              if (rlWechat == null) {
                                        break missingId;
                              }

                              id = R.id.tv_account;
                              // If two descendants share an id, findViewById on each child returns
                              // the first match in depth-first order, so the earlier one in child
                              // order is the one bound.
                              TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
                              if (tvAccount == null) {
                                        break missingId;
                              }

                              id = R.id.tv_account_tx;
                              TextView tvAccountTx = ViewBindings.findChildViewById(rootView, id);
                              if (tvAccountTx == null) {
                                        break missingId;
                              }

                              id = R.id.tv_email;
                              TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
                              if (tvEmail == null) {
                                        break missingId;
                              }

                              id = R.id.tv_email_tx;
                              TextView tvEmailTx = ViewBindings.findChildViewById(rootView, id);
                              if (tvEmailTx == null) {
                                        break missingId;
                              }

                              id = R.id.tv_name;
                              TextView tvName = ViewBindings.findChildViewById(rootView, id);
                              if (tvName == null) {
                                        break missingId;
                              }

                              id = R.id.tv_name_tx;
                              TextView tvNameTx = ViewBindings.findChildViewById(rootView, id);
                              if (tvNameTx == null) {
                                        break missingId;
                              }

                              id = R.id.tv_nick;
                              TextView tvNick = ViewBindings.findChildViewById(rootView, id);
                              if (tvNick == null) {
                                        break missingId;
                              }

                              id = R.id.tv_nick_tx;
                              TextView tvNickTx = ViewBindings.findChildViewById(rootView, id);
                              if (tvNickTx == null) {
                                        break missingId;
                              }

                              id = R.id.tv_phone;
                              TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
                              if (tvPhone == null) {
                                        break missingId;
                              }

                              id = R.id.tv_phone_tx;
                              TextView tvPhoneTx = ViewBindings.findChildViewById(rootView, id);
                              if (tvPhoneTx == null) {
                                        break missingId;
                              }

                              id = R.id.tv_qq;
                              TextView tvQq = ViewBindings.findChildViewById(rootView, id);
                              if (tvQq == null) {
                                        break missingId;
                              }

                              id = R.id.tv_qq_tx;
                              TextView tvQqTx = ViewBindings.findChildViewById(rootView, id);
                              if (tvQqTx == null) {
                                        break missingId;
                              }

                              id = R.id.tv_wechat;
                              TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
                              if (tvWechat == null) {
                                        break missingId;
                              }

                              id = R.id.tv_wechat_tx;
                              TextView tvWechatTx = ViewBindings.findChildViewById(rootView, id);
                              if (tvWechatTx == null) {
                                        break missingId;
                              }

                              // Reached only when all 30 lookups returned views; the cast of
                              // rootView to LinearLayout throws ClassCastException for another
                              // root type, and that error bypasses the missing-id message.
                              return new ActivityUserInfoBinding((LinearLayout) rootView, ivEmailNext,
                                        ivNameNext, ivNickNext, ivPhoneNext, ivPhoto, ivPhotoNext, ivQqNext,
                                        ivWechatNext, rlChangePwd, rlEmail, rlName, rlNick, rlPhone, rlPhoto,
                                        rlQq, rlWechat, tvAccount, tvAccountTx, tvEmail, tvEmailTx, tvName,
                                        tvNameTx, tvNick, tvNickTx, tvPhone, tvPhoneTx, tvQq, tvQqTx, tvWechat,
                                        tvWechatTx);
                    }
                    // getResourceName turns the numeric id into its package:type/entry name so the
                    // message shows the id as written in the layout; it throws
                    // Resources.NotFoundException if the id is not in the resources.
                    String missingId = rootView.getResources().getResourceName(id);
                    // Throwing instead of returning null means callers never receive a partly
                    // bound object; nothing in this class catches the exception.
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }
}
