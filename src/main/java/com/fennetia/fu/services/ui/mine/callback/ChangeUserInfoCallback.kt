/*
 * Receives the non-empty text confirmed in the change-info popup.
 */
package com.fennetia.fu.services.ui.mine.callback

interface ChangeUserInfoCallback {

    fun onChangeUserInfo(info: String)
}
