/*
 * Binds the diaglog_msg_type_filter layout: a LinearLayout root holding three TextViews. inflate
 * builds the tree and passes its root to bind, which looks up the three views by id in turn. bind
 * constructs the binding only when all three are found and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

/** Binding for diaglog_msg_type_filter. */
public final class DiaglogMsgTypeFilterBinding implements ViewBinding {
          /**
           * Exposed only through getRoot; bind casts the incoming view to LinearLayout, so another
           * root type throws ClassCastException.
           */
          @NonNull
          private final LinearLayout rootView;

          @NonNull
          public final TextView tvAllMsgPop;

          @NonNull
          public final TextView tvHasHandlePop;

          @NonNull
          public final TextView tvTodoHandlePop;

          /**
           * Private so that instances exist only after bind has found all three TextViews; each
           * field is therefore non-null.
           */
          private DiaglogMsgTypeFilterBinding(@NonNull LinearLayout rootView,
                              @NonNull TextView tvAllMsgPop, @NonNull TextView tvHasHandlePop,
                              @NonNull TextView tvTodoHandlePop) {
                    this.rootView = rootView;
                    this.tvAllMsgPop = tvAllMsgPop;
                    this.tvHasHandlePop = tvHasHandlePop;
                    this.tvTodoHandlePop = tvTodoHandlePop;
          }

          @Override
          @NonNull
          public LinearLayout getRoot() {
                    return rootView;
          }

          /**
           * No parent is given, so the root is neither attached nor given layout params from a
           * container.
           */
          @NonNull
          public static DiaglogMsgTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
                    return inflate(inflater, null, false);
          }

          @NonNull
          public static DiaglogMsgTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
                              @Nullable ViewGroup parent, boolean attachToParent) {
                    // The inflater is always told not to attach, so it returns the layout root for
                    // bind; attachToParent true then needs a non-null parent for addView.
                    View root = inflater.inflate(R.layout.diaglog_msg_type_filter, parent, false);
                    if (attachToParent) {
                              parent.addView(root);
                    }
                    return bind(root);
          }

          @NonNull
          public static DiaglogMsgTypeFilterBinding bind(@NonNull View rootView) {
                    // Each lookup keeps its id so a missing view can be named in the exception.
                    int id;
                    // Any null lookup breaks out past the return, and id still holds that lookup's
                    // id for the exception.
                    missingId: {
                              id = R.id.tv_all_msg_pop;
                              // Searches only descendants of rootView; the result is cast to
                              // TextView on assignment, so a view of another class there throws
                              // ClassCastException.
                              TextView tvAllMsgPop = ViewBindings.findChildViewById(rootView, id);
                              if (tvAllMsgPop == null) {
                                        break missingId;
                              }

                              id = R.id.tv_has_handle_pop;
                              TextView tvHasHandlePop = ViewBindings.findChildViewById(rootView, id);
                              // For example, with tv_all_msg_pop present and tv_has_handle_pop
                              // absent, the break leaves id at R.id.tv_has_handle_pop, and
                              // tv_todo_handle_pop is never looked up.
                              if (tvHasHandlePop == null) {
                                        break missingId;
                              }

                              id = R.id.tv_todo_handle_pop;
                              TextView tvTodoHandlePop = ViewBindings.findChildViewById(rootView, id);
                              if (tvTodoHandlePop == null) {
                                        break missingId;
                              }

                              return new DiaglogMsgTypeFilterBinding((LinearLayout) rootView, tvAllMsgPop,
                                        tvHasHandlePop, tvTodoHandlePop);
                    }
                    // getResourceName gives the id's package:type/entry name for the message and
                    // throws Resources.NotFoundException if the id is unknown.
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }
}
