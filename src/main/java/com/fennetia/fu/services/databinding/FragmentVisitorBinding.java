/*
 * Binds the fragment_visitor layout to typed fields so callers can reach the empty-state block,
 * the expandable list and the title view without calling findViewById themselves. Both inflate
 * overloads build the view tree and then pass its root to bind. bind looks up the three required
 * children in a fixed order. It either returns an instance with every field set or throws, so no
 * field of a constructed binding is null.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.fennetia.fu.services.ui.base.TitleView;

public final class FragmentVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built by MsgEmptyLayoutBinding.bind over the found child, not the raw
   * view, so the included block's own children are reached through it.
   */
  @NonNull
  public final MsgEmptyLayoutBinding emptyLayout;

  @NonNull
  public final ExpandableListView expandListview;

  @NonNull
  public final TitleView titleLaytout;

  private FragmentVisitorBinding(@NonNull LinearLayout rootView,
      @NonNull MsgEmptyLayoutBinding emptyLayout, @NonNull ExpandableListView expandListview,
      @NonNull TitleView titleLaytout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.expandListview = expandListview;
    this.titleLaytout = titleLaytout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with no parent, the root gets no layout params from a
    // container, and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of the parent, while a
    // non-null parent still supplies the root's layout params. Attaching is then done by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its resource id into id before searching, so a break leaves id naming
    // the first missing view in lookup order, and the code after the block reports it.
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind escapes here, before the list and title lookups run.
      MsgEmptyLayoutBinding binding_emptyLayout = MsgEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.expand_listview;
      ExpandableListView expandListview = ViewBindings.findChildViewById(rootView, id);
      if (expandListview == null) {
        break missingId;
      }

      id = R.id.title_laytout;
      TitleView titleLaytout = ViewBindings.findChildViewById(rootView, id);
      if (titleLaytout == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type ends in a
      // ClassCastException, not the missing-view error.
      return new FragmentVisitorBinding((LinearLayout) rootView, binding_emptyLayout, expandListview,
          titleLaytout);
    }
    // getResourceName gives the package:type/entry form, so a missing title view produces a
    // message ending in id/title_laytout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
