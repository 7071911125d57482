/*
 * Binds the activity_video_player layout: a ConstraintLayout root holding one
 * StandardGSYVideoPlayer. inflate builds the tree and passes its root to bind, which looks up the
 * player by id and throws a NullPointerException naming detail_player if it is absent, so the
 * field is never null.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Binding for activity_video_player. */
public final class ActivityVideoPlayerBinding implements ViewBinding {
          @NonNull
          private final ConstraintLayout rootView;

          /**
           * Typed as StandardGSYVideoPlayer from the GSYVideoPlayer library; a view of another
           * class under detail_player makes the assignment in bind throw ClassCastException.
           */
          @NonNull
          public final StandardGSYVideoPlayer detailPlayer;

          private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
                              @NonNull StandardGSYVideoPlayer detailPlayer) {
                    this.rootView = rootView;
                    this.detailPlayer = detailPlayer;
          }

          @Override
          @NonNull
          public ConstraintLayout getRoot() {
                    return rootView;
          }

          @NonNull
          public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
                    return inflate(inflater, null, false);
          }

          @NonNull
          public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
                              @Nullable ViewGroup parent, boolean attachToParent) {
                    // attach is always false here so the layout root, not parent, comes back for
                    // bind to cast to ConstraintLayout; a true attachToParent then requires a
                    // non-null parent.
                    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
                    if (attachToParent) {
                              parent.addView(root);
                    }
                    return bind(root);
          }

          @NonNull
          public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
                    // Each lookup keeps its id so a missing view can be named in the exception.
                    int id;
                    missingId: {
                              id = R.id.detail_player;
                              StandardGSYVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
                              if (detailPlayer == null) {
                                        break missingId;
                              }

                              // Reached only after the single lookup succeeded; a root that is not
                              // a ConstraintLayout fails this cast with ClassCastException.
                              return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, detailPlayer);
                    }
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }
}
