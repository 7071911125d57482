/*
 * Builds the web screen in onCreate after the base class has inflated the binding, so
 * getAgentWebParent can return a bound view. The progress bar is added first and the WebView
 * second, which stacks them when the parent is a vertical LinearLayout. Page callbacks show, fill
 * and hide the bar, back presses walk the WebView's history first, and onDestroy releases the
 * WebView.
 */
package com.fennetia.fu.services.ui.base

import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.fennetia.fu.services.utils.SizeUtils

/**
 * A screen that shows one web page: a progress line (getIndicatorColor, getIndicatorHeight dp)
 * over a WebView, both put into getAgentWebParent(), loading getUrl().
 */
abstract class BaseAgentWebActivity<VB : ViewBinding> : BaseBindingActivity<VB>() {

    protected var webView: WebView? = null

    abstract fun getUrl(): String?

    abstract fun getAgentWebParent(): ViewGroup

    abstract fun getIndicatorColor(): Int

    abstract fun getIndicatorHeight(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent = getAgentWebParent()
        // The horizontal style gives a determinate bar, and max 100 matches the 0 to 100 progress
        // that WebChromeClient reports.
        val indicator = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
            progressTintList = android.content.res.ColorStateList.valueOf(getIndicatorColor())
        }
        parent.addView(
            indicator,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(getIndicatorHeight().toFloat()))
        )
        val web = WebView(this)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                indicator.visibility = android.view.View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                indicator.visibility = android.view.View.GONE
            }
        }
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                indicator.progress = newProgress
            }
        }
        // Height 0 with weight 1 lets the WebView fill the space left under the indicator; this
        // only takes effect inside a LinearLayout.
        parent.addView(web, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        webView = web
        // A null url leaves the WebView blank.
        getUrl()?.let { web.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView?.canGoBack() == true) webView?.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The field is nulled so no later call reaches a destroyed WebView.
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}
