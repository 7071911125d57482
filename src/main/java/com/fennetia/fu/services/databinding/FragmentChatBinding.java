/*
 * Binds the fragment_chat layout: a LinearLayout root holding a RecyclerView, a SmartRefreshLayout
 * and a TitleView. inflate builds the tree and passes its root to bind, which looks up each of the
 * three by id in turn. bind constructs the binding only if all three are present and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.fennetia.fu.services.ui.base.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for fragment_chat. */
public final class FragmentChatBinding implements ViewBinding {
          /**
           * bind casts the incoming view to LinearLayout, so a layout with another root type
           * throws ClassCastException.
           */
          @NonNull
          private final LinearLayout rootView;

          @NonNull
          public final RecyclerView chatRecycler;

          /**
           * SmartRefreshLayout comes from the com.scwang.smart.refresh library, and TitleView
           * below from the app's ui.base package; the layout must use those exact classes for
           * these ids, or the assignment in bind throws ClassCastException.
           */
          @NonNull
          public final SmartRefreshLayout refresh;

          @NonNull
          public final TitleView titleView;

          /**
           * Only bind calls this, after all three lookups succeeded, so every field is non-null.
           */
          private FragmentChatBinding(@NonNull LinearLayout rootView,
                              @NonNull RecyclerView chatRecycler, @NonNull SmartRefreshLayout refresh,
                              @NonNull TitleView titleView) {
                    this.rootView = rootView;
                    this.chatRecycler = chatRecycler;
                    this.refresh = refresh;
                    this.titleView = titleView;
          }

          @Override
          @NonNull
          public LinearLayout getRoot() {
                    return rootView;
          }

          @NonNull
          public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
                    // Passes no parent, so the root is unattached and carries no container layout
                    // params.
                    return inflate(inflater, null, false);
          }

          @NonNull
          public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
                              @Nullable ViewGroup parent, boolean attachToParent) {
                    // attach is forced to false so the layout root comes back for bind;
                    // attachToParent true then requires a non-null parent for addView.
                    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
                    if (attachToParent) {
                              parent.addView(root);
                    }
                    return bind(root);
          }

          @NonNull
          public static FragmentChatBinding bind(@NonNull View rootView) {
                    // Each lookup keeps its id so a missing view can be named in the exception.
                    int id;
                    // Any null lookup breaks out past the return, leaving id at the id that
                    // failed.
                    missingId: {
                              id = R.id.chat_recycler;
                              RecyclerView chatRecycler = ViewBindings.findChildViewById(rootView, id);
                              if (chatRecycler == null) {
                                        break missingId;
                              }

                              id = R.id.refresh;
                              // For example, if chat_recycler exists but refresh does not, id is
                              // R.id.refresh at the break, title_view is never looked up, and the
                              // message names refresh.
                              SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
                              if (refresh == null) {
                                        break missingId;
                              }

                              id = R.id.title_view;
                              TitleView titleView = ViewBindings.findChildViewById(rootView, id);
                              if (titleView == null) {
                                        break missingId;
                              }

                              // Reached only with all three views found; the root cast fails if
                              // the layout root is not a LinearLayout.
                              return new FragmentChatBinding((LinearLayout) rootView, chatRecycler, refresh,
                                        titleView);
                    }
                    // getResourceName converts the id to its package:type/entry name for the
                    // message and throws Resources.NotFoundException if the id is not in the
                    // resources.
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }
}
