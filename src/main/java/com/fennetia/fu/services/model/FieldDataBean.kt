/*
 * Holds one field's id, name, display text, type, default and current values, plus an integer
 * required flag.
 */
package com.fennetia.fu.services.model

data class FieldDataBean(
        val defaultValue: String,
        val fieldId: Int,
        val fieldName: String,
        val fieldText: String,
        val fieldType: Int,
        val fieldValue: String,
        val requiredFlag: Int //必填的 标记
)
