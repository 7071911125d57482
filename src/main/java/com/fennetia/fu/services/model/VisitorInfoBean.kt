/*
 * Holds three mutable visitor lists, for queue, session-on and session-off entries.
 */
package com.fennetia.fu.services.model

data class VisitorInfoBean(
    val queueDTOList: MutableList<VisitorBean>,
    val sessionOnDTOList: MutableList<VisitorBean>,
    val sessionOffDTOList: MutableList<VisitorBean>
)
