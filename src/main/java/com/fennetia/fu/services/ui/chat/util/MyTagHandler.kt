package com.fennetia.fu.services.ui.chat.util

import android.content.Context
import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * Tag handler for chat HTML. Html already renders every tag the messages use, so unknown tags
 * are simply dropped and their text kept.
 */
class MyTagHandler(context: Context) : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
    }
}
