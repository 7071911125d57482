package com.fennetia.fu.services.ui.widgets.tablayout.listener

/**
 * One tab of CommonTabLayout: its title and the icons for the selected and unselected states.
 */
interface CustomTabEntity {
    fun getTabTitle(): String

    fun getTabSelectedIcon(): Int

    fun getTabUnselectedIcon(): Int
}
