package com.fennetia.fu.services.ui.widgets.chat

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root of the chat screens. It fits the system windows itself, so with adjustResize the window
 * insets (status bar on top, keyboard or navigation bar at the bottom) become its padding and the
 * input bar stays above the keyboard; ImmersionBar then leaves the content padding alone.
 */
class FitWindowsLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        fitsSystemWindows = true
    }
}
