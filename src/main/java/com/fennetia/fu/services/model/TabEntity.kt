/*
 * Adapts a title and two icon resource ids to the tab layout's CustomTabEntity, which reads them
 * back through the getters.
 */
package com.fennetia.fu.services.model

import com.fennetia.fu.services.ui.widgets.tablayout.listener.CustomTabEntity

/**
 * 底部导航的一项：标题与选中/未选中图标
 */
data class TabEntity(val title: String, val selectedIcon: Int, val unselectedIcon: Int) : CustomTabEntity {
    override fun getTabTitle() = title

    override fun getTabSelectedIcon() = selectedIcon

    override fun getTabUnselectedIcon() = unselectedIcon
}
