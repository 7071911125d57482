/*
 * Holds a group's id and name, with staffIds the only mutable field.
 */
package com.fennetia.fu.services.ui.chat.bean

data class AddFriendGroupBean(

    val groupId: Int,
    val groupName: String,
    var staffIds: String
)
