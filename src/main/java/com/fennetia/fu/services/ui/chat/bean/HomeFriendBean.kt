/*
 * An ArrayList of HomeFriendBeanItem whose overrides all delegate unchanged to ArrayList.
 */
package com.fennetia.fu.services.ui.chat.bean

import java.util.ArrayList

class HomeFriendBean : ArrayList<HomeFriendBeanItem>(){
    override fun contains(element: HomeFriendBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    /**
     * removeAt already compiles to the JVM method remove(int), so this index overload gets another
     * JVM name to avoid a signature clash, then forwards to removeAt.
     */
    @JvmName("removeItem")
    fun remove(index: Int): HomeFriendBeanItem {
        return removeAt(index)
    }

    override fun indexOf(element: HomeFriendBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: HomeFriendBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: HomeFriendBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): HomeFriendBeanItem {
        return super.removeAt(index)
    }
}
