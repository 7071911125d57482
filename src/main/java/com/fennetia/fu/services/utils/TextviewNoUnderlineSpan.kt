package com.fennetia.fu.services.utils

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Set after a ClickableSpan on the same range, it removes the link underline the ClickableSpan
 * draws.
 */
class TextviewNoUnderlineSpan : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
