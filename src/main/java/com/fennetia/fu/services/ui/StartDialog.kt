/*
 * Shows a centered privacy-consent popup whose text contains two tappable, colored links, each
 * opening H5Activity with its own page URL in the "url" extra. Agreeing notifies the callback and
 * dismisses the popup. Declining only notifies the callback, so the caller decides whether to
 * close it or leave the app.
 */
package com.fennetia.fu.services.ui

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.fennetia.fu.services.R
import com.fennetia.fu.services.ui.main.H5Activity
import com.fennetia.fu.services.utils.TextviewNoUnderlineSpan
import com.lxj.xpopup.core.CenterPopupView

class StartDialog(context: Activity) : CenterPopupView(context) {

    /**
     * The callback stays null until setCallBack is called, so an earlier tap on agree only
     * dismisses the popup.
     */
    private var callBack: StartDialogCallBack? = null

    fun setCallBack(callBack: StartDialogCallBack) {
        this.callBack = callBack
    }

    override fun getImplLayoutId(): Int {
        return R.layout.privacy_policy_dialog
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            callBack?.onAgree()
            dialog.dismiss()
        }
        // This listener does not dismiss the popup, unlike the agree button.
        findViewById<TextView>(R.id.tv_no_agree).setOnClickListener {
            callBack?.onUnAgree()
        }

        initAgreementText(findViewById(R.id.tv_rule_content))
    }

    private fun initAgreementText(tv_rule_content: TextView) {

        val spannableStringBuilder = SpannableStringBuilder()

        val text = "示例客服企业版《服务条款》和《隐私政策》"
        spannableStringBuilder.append(text)

        // The 6 is the length of the bracketed title: 《 plus four characters plus 》. The title
        // follows seven characters, so the range is 7 to 13. If the title were missing from the
        // text, indexOf would return -1 and setSpan would throw.
        val termsStartIndex = text.indexOf("《服务条款》")
        val termsEndIndex = termsStartIndex + 6

        val privacyStartIndex = text.indexOf("《隐私政策》")
        val privacyEndIndex = privacyStartIndex + 6

        // The ClickableSpan gets the terms range, and it only responds to taps because
        // LinkMovementMethod is set below.
        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context.startActivity(
                        Intent(
                            context,
                            H5Activity::class.java
                        ).putExtra("url", "https://www.service-portal.example/tos.html")
                    )

                }
            },
            termsStartIndex,
            termsEndIndex,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // This span is layered over the same 7 to 13 range as the click and color spans.
        spannableStringBuilder.setSpan(
            TextviewNoUnderlineSpan(), termsStartIndex, termsEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 设置超链接文字的前景色
        spannableStringBuilder.setSpan(ForegroundColorSpan(resources.getColor(R.color.main_color)), termsStartIndex, termsEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)


        // The privacy title starts right after 和, at 14, and ends at 20, the end of the text.
        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context.startActivity(
                        Intent(
                            context,
                            H5Activity::class.java
                        ).putExtra("url", "https://www.service-portal.example/privacy.html")
                    )
                }

            },
            privacyStartIndex,
            privacyEndIndex,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        spannableStringBuilder.setSpan(TextviewNoUnderlineSpan(), privacyStartIndex,
            privacyEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.setSpan(ForegroundColorSpan(resources.getColor(R.color.main_color)), privacyStartIndex, privacyEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        // 设置后链接才能点击
        tv_rule_content.movementMethod = LinkMovementMethod.getInstance()
        // The text is assigned after the movement method, and together they make both spans
        // tappable.
        tv_rule_content.text = spannableStringBuilder

    }

    /**
     * The caller implements this interface to learn which choice the user made.
     */
    interface StartDialogCallBack {
        fun onAgree()
        fun onUnAgree()
    }
}
