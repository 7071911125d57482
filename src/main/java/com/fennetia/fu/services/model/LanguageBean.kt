/*
 * Mutable holder pairing display text with a tag and a selection flag.
 */
package com.fennetia.fu.services.model

class LanguageBean {
     var content:String = ""
     var tag:String = ""
     var selected:Boolean = false
}
