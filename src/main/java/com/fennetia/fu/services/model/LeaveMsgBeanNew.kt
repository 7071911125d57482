/*
 * Holds a left-message record whose form answers arrive as a JSON array string in fieldData,
 * searched on demand by getFieldValue.
 */
package com.fennetia.fu.services.model

import java.io.Serializable

import org.json.JSONArray

data class LeaveMsgBeanNew(
    val createAt: String,
    val fieldData: String,
    val handleStatus: Int,
    val id: Int,
    val sessionId: String,
    val source: Int,
    val staffId: Int,
    val tenantId: Int,
    val updateAt: String,
    val userId: Int,
    val visitorId: String,
    var isCheck: Boolean = false
) : Serializable {
    // Looks up the "fieldValue" of the entry in fieldData whose "fieldText" matches fieldName
    fun getFieldValue(fieldName:String):String{
        // fieldData is parsed again on every call, and malformed JSON throws JSONException.
        val jsonArray = JSONArray(fieldData)
        val size = jsonArray.length()
        for(i in 0..size-1){
            var obj = jsonArray.getJSONObject(i)
            // The first entry whose fieldText matches wins, and an entry lacking fieldText or
            // fieldValue throws.
            if(fieldName == obj.getString("fieldText")){
                return obj.getString("fieldValue")
            }
        }
        // No match, including an empty array, yields an empty string.
        return ""
    }
}
