/*
 * Holds one user field definition (label, type, value, options, limits, flags and audit data) as a
 * mutable data class that is compared by value.
 */
package com.fennetia.fu.services.ui.chat.bean

/**
 * Only the Int fields that have no default must be passed when constructing.
 */
data class ClientUserFieldBean(
    var createAt: String = "",
    var createUid: Int? = null,
    var defaultValue: String = "",
    var field: String = "",
    var fieldName: String = "",
    var fieldType: String = "",
    var fieldValue: String = "",
    var id: Int,
    var inputTips: String = "",
    var isRequired: Int,
    var isShow: Int,
    var isUnique: Int,
    var maximumLimit: Int,
    var minimumLimit: Int,
    var options: String = "",
    var sortNo: Int,
    var sourceType: Int,
    var tenantId: Int,
    var updateTime: String = "",
    var updateUid: Int? = null
)
