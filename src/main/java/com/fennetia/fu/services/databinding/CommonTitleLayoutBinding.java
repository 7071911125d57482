/*
 * Gives typed access to the seven views of common_title_layout under its RelativeLayout root:
 * three ImageViews and four TextViews. Both inflate overloads create the tree and pass its root to
 * bind, and bind can also wrap a tree inflated elsewhere. bind checks each id in declaration order
 * and builds the binding only when all seven are found. Otherwise it throws a NullPointerException
 * naming the first id that was absent.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

/** Binding for common_title_layout. */
public final class CommonTitleLayoutBinding implements ViewBinding {
          /**
           * Kept private and exposed through getRoot; bind casts the incoming view to
           * RelativeLayout, so another root type throws ClassCastException.
           */
          @NonNull
          private final RelativeLayout rootView;

          @NonNull
          public final ImageView ivFinish;

          @NonNull
          public final ImageView ivRightImg;

          /**
           * ivRightImg and ivRightImg2 are separate views with separate ids, as are tvRightText
           * and tvRightText2; bind requires every one of the four to be present.
           */
          @NonNull
          public final ImageView ivRightImg2;

          @NonNull
          public final TextView tvHomeTitle;

          @NonNull
          public final TextView tvRightText;

          @NonNull
          public final TextView tvRightText2;

          @NonNull
          public final TextView tvTitle;

          /**
           * Only bind calls this, after all seven lookups succeeded; the argument order in bind
           * must match this parameter list, since four TextViews and three ImageViews would still
           * compile if swapped.
           */
          private CommonTitleLayoutBinding(@NonNull RelativeLayout rootView,
                              @NonNull ImageView ivFinish, @NonNull ImageView ivRightImg,
                              @NonNull ImageView ivRightImg2, @NonNull TextView tvHomeTitle,
                              @NonNull TextView tvRightText, @NonNull TextView tvRightText2,
                              @NonNull TextView tvTitle) {
                    this.rootView = rootView;
                    this.ivFinish = ivFinish;
                    this.ivRightImg = ivRightImg;
                    this.ivRightImg2 = ivRightImg2;
                    this.tvHomeTitle = tvHomeTitle;
                    this.tvRightText = tvRightText;
                    this.tvRightText2 = tvRightText2;
                    this.tvTitle = tvTitle;
          }

          /**
           * Returns the root captured at bind time unchanged.
           */
          @Override
          @NonNull
          public RelativeLayout getRoot() {
                    return rootView;
          }

          /**
           * Passes a null parent and false, so the root has no container layout params until the
           * caller attaches it.
           */
          @NonNull
          public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
                    return inflate(inflater, null, false);
          }

          /**
           * A true attachToParent requires a non-null parent because addView is called on it.
           */
          @NonNull
          public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                              @Nullable ViewGroup parent, boolean attachToParent) {
                    // attach is forced to false so the inflater returns the layout root rather
                    // than parent, which is what bind must search and cast.
                    View root = inflater.inflate(R.layout.common_title_layout, parent, false);
                    if (attachToParent) {
                              parent.addView(root);
                    }
                    return bind(root);
          }

          @NonNull
          public static CommonTitleLayoutBinding bind(@NonNull View rootView) {
                    // Each lookup keeps its id so a missing view can be named in the exception.
                    int id;
                    // A null from any lookup breaks out of this block past the return, leaving id
                    // set to the failing lookup's id for the message below.
                    missingId: {
                              id = R.id.iv_finish;
                              // Searches only descendants of rootView and returns null if rootView
                              // is not a ViewGroup; a found view of the wrong class throws
                              // ClassCastException on assignment.
                              ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
                              if (ivFinish == null) {
                                        break missingId;
                              }

                              id = R.id.iv_right_img;
                              ImageView ivRightImg = ViewBindings.findChildViewById(rootView, id);
                              if (ivRightImg == null) {
                                        break missingId;
                              }

                              id = R.id.iv_right_img2;
                              ImageView ivRightImg2 = ViewBindings.findChildViewById(rootView, id);
                              if (ivRightImg2 == null) {
                                        break missingId;
                              }

                              // For example, if both right-side images exist but tv_home_title
                              // does not, id is R.id.tv_home_title when the break runs, and
                              // tv_right_text, tv_right_text2 and tv_title are never looked up.
                              id = R.id.tv_home_title;
                              TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
                              if (tvHomeTitle == null) {
                                        break missingId;
                              }

                              id = R.id.tv_right_text;
                              TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
                              if (tvRightText == null) {
                                        break missingId;
                              }

                              id = R.id.tv_right_text2;
                              TextView tvRightText2 = ViewBindings.findChildViewById(rootView, id);
                              if (tvRightText2 == null) {
                                        break missingId;
                              }

                              id = R.id.tv_title;
                              TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                              if (tvTitle == null) {
                                        break missingId;
                              }

                              // Reached only with all seven views non-null; the cast of rootView
                              // fails if the layout root is not a RelativeLayout.
                              return new CommonTitleLayoutBinding((RelativeLayout) rootView, ivFinish, ivRightImg,
                                        ivRightImg2, tvHomeTitle, tvRightText, tvRightText2, tvTitle);
                    }
                    // Resolves the numeric id to its package:type/entry name for the message; an
                    // id missing from the resources throws Resources.NotFoundException instead.
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }
}
