package com.fennetia.fu.services.ui.chat.bean

// 添加好友的分组数据
data class AddFriendGroupData(
    val groupId: Int,
    val groupName: String
)
