/*
 * Carries an integer type code with nullable string content.
 */
package com.fennetia.fu.services.ui.chat.bean

data class CommonEventData(val type:Int,val content:String?)  {
}
