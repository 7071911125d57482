/*
 * Reports which row of the bottom list popup was picked, by index.
 */
package com.fennetia.fu.services.ui.mine.callback

interface BottomListSelectCallback {

    fun onBottomSelect(position: Int)
}
