/*
 * Binds the item_bottom_list_select_pop row, a LinearLayout holding a divider view and a TextView.
 * inflate creates the row and passes its root to bind. bind checks line and then name, and it
 * either returns a binding with both fields set or throws, naming the first id it could not find.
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

public final class ItemBottomListSelectPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so the binding only ensures that a view with this id exists, whatever
   * its actual class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  private ItemBottomListSelectPopBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.line = line;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomListSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row, and whoever uses it must attach getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomListSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the row itself and not the parent, while the parent, if
    // given, still supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_list_select_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomListSelectPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing line view is reported before the name view is searched for, because id is
    // overwritten only when the code moves on to the next lookup.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new ItemBottomListSelectPopBinding((LinearLayout) rootView, line, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
