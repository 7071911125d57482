/*
 * Serializable bundle of a source, a time difference, and start and end time strings.
 */
package com.fennetia.fu.services.model

import java.io.Serializable

data class MsgFilterData(val source:Int, val timeDiff:Int,
                        val startTime:String,val endTime:String ):Serializable
