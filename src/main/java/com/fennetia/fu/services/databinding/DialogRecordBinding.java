/*
 * Binds the dialog_record layout: a FrameLayout root holding one ImageView and one TextView.
 * inflate builds the tree and passes its root to bind, which finds both views by id. bind returns
 * a binding only when both exist and otherwise throws a NullPointerException naming the missing
 * id.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

/** Binding for dialog_record. */
public final class DialogRecordBinding implements ViewBinding {
          /**
           * bind casts the incoming view to FrameLayout, so a layout with another root type throws
           * ClassCastException there.
           */
          @NonNull
          private final FrameLayout rootView;

          @NonNull
          public final ImageView rcAudioStateImage;

          @NonNull
          public final TextView rcAudioStateText;

          /**
           * Only bind constructs this, after both lookups succeeded, so neither field is null.
           */
          private DialogRecordBinding(@NonNull FrameLayout rootView,
                              @NonNull ImageView rcAudioStateImage, @NonNull TextView rcAudioStateText) {
                    this.rootView = rootView;
                    this.rcAudioStateImage = rcAudioStateImage;
                    this.rcAudioStateText = rcAudioStateText;
          }

          @Override
          @NonNull
          public FrameLayout getRoot() {
                    return rootView;
          }

          @NonNull
          public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
                    // Passes no parent, so the caller must attach getRoot and supply its layout
                    // params.
                    return inflate(inflater, null, false);
          }

          @NonNull
          public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
                              @Nullable ViewGroup parent, boolean attachToParent) {
                    // attach is always false so the inflater returns the layout root; a true
                    // attachToParent then needs a non-null parent.
                    View root = inflater.inflate(R.layout.dialog_record, parent, false);
                    if (attachToParent) {
                              parent.addView(root);
                    }
                    return bind(root);
          }

          @NonNull
          public static DialogRecordBinding bind(@NonNull View rootView) {
                    // Each lookup keeps its id so a missing view can be named in the exception.
                    int id;
                    // A failed lookup breaks out past the return, leaving id at that view's id.
                    missingId: {
                              id = R.id.rc_audio_state_image;
                              // Only descendants of rootView are searched; the result is cast to
                              // ImageView on assignment, so another view class throws
                              // ClassCastException.
                              ImageView rcAudioStateImage = ViewBindings.findChildViewById(rootView, id);
                              if (rcAudioStateImage == null) {
                                        break missingId;
                              }

                              id = R.id.rc_audio_state_text;
                              TextView rcAudioStateText = ViewBindings.findChildViewById(rootView, id);
                              if (rcAudioStateText == null) {
                                        // For example, if rc_audio_state_image is found but
                                        // rc_audio_state_text is not, this break runs with id
                                        // equal to R.id.rc_audio_state_text, and the message names
                                        // that id.
                                        break missingId;
                              }

                              // Reached only with both views found; the root cast fails if the
                              // layout root is not a FrameLayout.
                              return new DialogRecordBinding((FrameLayout) rootView, rcAudioStateImage,
                                        rcAudioStateText);
                    }
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }
}
