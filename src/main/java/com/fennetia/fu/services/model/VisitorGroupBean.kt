/*
 * Pairs a name with the mutable list of visitor records filed under it.
 */
package com.fennetia.fu.services.model

data class VisitorGroupBean(
    val name: String,
    val beans: MutableList<VisitorBean>
)
