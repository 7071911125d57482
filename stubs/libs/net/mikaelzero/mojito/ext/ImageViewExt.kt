/* Stand-in for mojito (not served by any registry here): only what this app calls, on Android's own views. */
package net.mikaelzero.mojito.ext

import android.widget.ImageView
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.MojitoBuilder

/** Opens [url] in the full-screen viewer; an empty url does nothing. */
fun ImageView.mojito(url: String?, builder: MojitoBuilder.() -> Unit = {}) {
    if (url.isNullOrEmpty()) return
    Mojito.show(context, url, MojitoBuilder().apply(builder))
}
