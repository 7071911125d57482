/*
 * Pairs a group position with a child position, both read-only.
 */
package com.fennetia.fu.services.ui.chat.bean

data class ChatTransferSelectEvent(val groupPosition: Int, val childPosition: Int)
