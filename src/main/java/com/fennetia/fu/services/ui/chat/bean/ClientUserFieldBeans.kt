/*
 * Gives a named list type for ClientUserFieldBeanItem entries; every override here only forwards
 * to ArrayList, so size, lookups and removals behave exactly as they do in ArrayList.
 */
package com.fennetia.fu.services.ui.chat.bean

class ClientUserFieldBeans : java.util.ArrayList<ClientUserFieldBeanItem>() {
    override val size: Int
        get() = super.size

    override fun contains(clientUserFieldBean: ClientUserFieldBeanItem): Boolean {
        return super.contains(clientUserFieldBean)
    }

    override fun indexOf(clientUserFieldBean: ClientUserFieldBeanItem): Int {
        return super.indexOf(clientUserFieldBean)
    }

    override fun lastIndexOf(clientUserFieldBean: ClientUserFieldBeanItem): Int {
        return super.lastIndexOf(clientUserFieldBean)
    }

    /**
     * removeAt deletes by position and returns the removed item, unlike remove below, which
     * deletes the first equal item and returns whether one was found.
     */
    override fun removeAt(index: Int): ClientUserFieldBeanItem {
        return super.removeAt(index)
    }

    override fun remove(clientUserFieldBean: ClientUserFieldBeanItem): Boolean {
        return super.remove(clientUserFieldBean)
    }
}
