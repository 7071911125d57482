/*
 * Mutable group header state, defaulting to an empty name, zero children and hidden.
 */
package com.fennetia.fu.services.ui.chat.bean

data class HomeHeadBean(
    var groupName: String = "",
    var childCount: Int = 0,
    var show: Boolean = false
)
