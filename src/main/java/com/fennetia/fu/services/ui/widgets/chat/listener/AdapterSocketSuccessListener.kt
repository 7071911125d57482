package com.fennetia.fu.services.ui.widgets.chat.listener

/**
 * Told by an uploading chat row once its message has gone out over the socket; position is the
 * row's adapter position.
 */
interface AdapterSocketSuccessListener {
    fun success(position: Int)
}
