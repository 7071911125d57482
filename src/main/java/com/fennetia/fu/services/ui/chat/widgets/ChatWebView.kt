/*
 * Extends WebView with a small finger-state machine that is updated on each touch event before the
 * event is passed unchanged to WebView's own handling.
 */
package com.fennetia.fu.services.ui.chat.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class ChatWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    WebView(context, attrs, defStyleAttr) {
    val FINGER_RELEASED = 0
    val FINGER_TOUCHED = 1
    val FINGER_DRAGGING = 2
    val FINGER_UNDEFINED = 3

    /**
     * Goes from released to touched on DOWN, from touched or dragging to dragging on MOVE, and
     * back to released on UP.
     */
    private var fingerState = FINGER_RELEASED

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {

        when (motionEvent.action) {
            // A DOWN that arrives while the state is not released, such as after a CANCEL, sets
            // undefined instead of touched.
            MotionEvent.ACTION_DOWN -> {
                if (fingerState == FINGER_RELEASED) fingerState = FINGER_TOUCHED else fingerState =
                    FINGER_UNDEFINED
            }

            MotionEvent.ACTION_MOVE -> {
                if (fingerState == FINGER_TOUCHED || fingerState == FINGER_DRAGGING) {
                    fingerState = FINGER_DRAGGING
                } else {
                    fingerState = FINGER_UNDEFINED
                }
            }

            // UP resets the state to released from any state, whether or not a drag happened.
            MotionEvent.ACTION_UP ->
                if (fingerState != FINGER_DRAGGING) {
                    fingerState = FINGER_RELEASED
                } else if (fingerState == FINGER_DRAGGING) {
                    fingerState = FINGER_RELEASED
                } else {
                    fingerState = FINGER_UNDEFINED
                }

            else -> {
                // CANCEL and other actions end up here, and the state stays undefined until the
                // next UP.
                fingerState = FINGER_UNDEFINED
            }
        }
        // The finger state is only tracked; WebView's own touch handling still scrolls and taps.
        return super.onTouchEvent(motionEvent)
    }
}
