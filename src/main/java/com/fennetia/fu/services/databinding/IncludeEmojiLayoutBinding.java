/*
 * Binds the include_emoji_layout view tree: a LinearLayout root, a home_emoji row, a page
 * indicator and a wrap-content-height pager. inflate builds the tree and then delegates to bind.
 * bind resolves the children in the order home_emoji, ind_emoji, vp_emoji. It returns a binding
 * whose fields are all set, or it throws on the first missing id.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;
import com.fennetia.fu.services.ui.widgets.chat.IndicatorView;
import com.fennetia.fu.services.ui.widgets.chat.WrapContentHeightViewPager;

public final class IncludeEmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as the root, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout emojiLayout;

  @NonNull
  public final LinearLayout homeEmoji;

  @NonNull
  public final IndicatorView indEmoji;

  @NonNull
  public final WrapContentHeightViewPager vpEmoji;

  private IncludeEmojiLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emojiLayout, @NonNull LinearLayout homeEmoji,
      @NonNull IndicatorView indEmoji, @NonNull WrapContentHeightViewPager vpEmoji) {
    this.rootView = rootView;
    this.emojiLayout = emojiLayout;
    this.homeEmoji = homeEmoji;
    this.indEmoji = indEmoji;
    this.vpEmoji = vpEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value on the new root, and the optional parent still
    // shapes its layout params. Adding to the parent happens only on request, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.include_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmojiLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of the block leaves id set to the last id tried, which is the one that was not
    // found. The code after the block uses that value to build the error message.
    missingId: {
      // The root cast throws ClassCastException before any lookup if the layout's root is not a
      // LinearLayout.
      LinearLayout emojiLayout = (LinearLayout) rootView;

      id = R.id.home_emoji;
      LinearLayout homeEmoji = ViewBindings.findChildViewById(rootView, id);
      if (homeEmoji == null) {
        break missingId;
      }

      id = R.id.ind_emoji;
      IndicatorView indEmoji = ViewBindings.findChildViewById(rootView, id);
      if (indEmoji == null) {
        break missingId;
      }

      id = R.id.vp_emoji;
      WrapContentHeightViewPager vpEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vpEmoji == null) {
        break missingId;
      }

      // Only reached after every lookup succeeds. Example: if ind_emoji is missing, home_emoji is
      // found first, then the break skips vp_emoji and the message names ind_emoji.
      return new IncludeEmojiLayoutBinding((LinearLayout) rootView, emojiLayout, homeEmoji, indEmoji,
          vpEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
