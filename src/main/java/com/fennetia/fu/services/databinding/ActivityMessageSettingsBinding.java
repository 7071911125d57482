/*
 * Binds the activity_message_settings layout, a LinearLayout root with four required Switch
 * children. An instance comes from inflate, which creates the view tree and then calls bind, or
 * from bind on an existing tree. bind checks each switch in turn and throws a NullPointerException
 * naming the first missing ID, so every field of a returned binding is non-null.
 */
package com.fennetia.fu.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetia.fu.services.R;

public final class ActivityMessageSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchNewChat;

  @NonNull
  public final Switch switchNewMessage;

  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final Switch switchVibrate;

  /**
   * Only bind calls this, after all four lookups succeed; the four Switch parameters share a type
   * and are matched by position.
   */
  private ActivityMessageSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchNewChat, @NonNull Switch switchNewMessage,
      @NonNull Switch switchNotification, @NonNull Switch switchVibrate) {
    this.rootView = rootView;
    this.switchNewChat = switchNewChat;
    this.switchNewMessage = switchNewMessage;
    this.switchNotification = switchNotification;
    this.switchVibrate = switchVibrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, with parent used only for layout params, and is added by hand
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the ID of the switch that was not
    // found; lookups run in the order switch_new_chat, switch_new_message, switch_notification,
    // switch_vibrate.
    missingId: {
      id = R.id.switch_new_chat;
      Switch switchNewChat = ViewBindings.findChildViewById(rootView, id);
      if (switchNewChat == null) {
        break missingId;
      }

      id = R.id.switch_new_message;
      Switch switchNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (switchNewMessage == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      Switch switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.switch_vibrate;
      Switch switchVibrate = ViewBindings.findChildViewById(rootView, id);
      if (switchVibrate == null) {
        break missingId;
      }

      return new ActivityMessageSettingsBinding((LinearLayout) rootView, switchNewChat,
          switchNewMessage, switchNotification, switchVibrate);
    }
    // For example, with switch_notification absent, the first two lookups pass, id ends as
    // R.id.switch_notification, and getResourceName turns it into the readable name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
