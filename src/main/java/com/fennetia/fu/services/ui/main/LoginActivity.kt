/*
 * Login screen that checks the account, name and password, and requires the agreement toggle to be
 * on before calling LoginViewModel.login. The result arrives through userState, collected in
 * initData: on success the login info is stored, MainActivity is opened and this screen finishes.
 * While this screen exists, push is switched off. Each time it resumes, every other activity
 * tracked by ActivityManager is closed. The agreement line is built from spans, and its two titles
 * open H5Activity on the terms and privacy pages.
 */
package com.fennetia.fu.services.ui.main

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import cn.jpush.android.ups.JPushUPSManager
import com.fennetia.fu.services.R
import com.fennetia.fu.services.http.base.collectIn
import com.fennetia.fu.services.http.base.launchWithLoading
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.databinding.ActivityLoginBinding
import com.fennetia.fu.services.ui.widgets.LoadingPop
import com.fennetia.fu.services.utils.ActivityManager
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.utils.TextviewNoUnderlineSpan
import com.fennetia.fu.services.vm.LoginViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>() {

    /**
     * Scoped to this activity: login() is called from the tvLogin click, and its outcome is
     * observed only through userState in initData.
     */
    val mViewModel by viewModels<LoginViewModel>()

    // 同意
    private var agree = false

    // 显示
    private var pwdShow = false

    /**
     * Created on the first showLoading call and reused after that; while it is still null,
     * dismissLoading does nothing.
     */
    private var loadingPop: LoadingPop? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .barColor(R.color.white)
            .statusBarDarkFont(true, 0f)
            .init()
    }

    /**
     * Push is turned off on every creation of this screen, and the password filter is applied
     * before the agreement text is built.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 非登录状态，禁止推送消息
        JPushUPSManager.turnOffPush(this) { data ->
            Logger.e("非登录状态，禁止推送消息: $data")
        }
        // 密码输入过滤
        Constant.initEditPwdFilter(arrayOf(binding.etPwd))
        initAgreementText()
    }

    override fun initListener() {
        // 显示
        binding.ivPwdSee.setOnClickListener {
            // pwdShow true means the text is visible: the click masks it again with
            // PasswordTransformationMethod, and the other branch reveals it with
            // HideReturnsTransformationMethod; the eye icon follows the state.
            if (pwdShow) {
                pwdShow = false
                binding.etPwd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.ivPwdSee.setImageResource(R.mipmap.icon_login_pwd_see_no)
            } else {
                pwdShow = true
                binding.etPwd.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.ivPwdSee.setImageResource(R.mipmap.icon_login_pwd_see)
            }
            // Puts the cursor after the last character once the display mode changes; an empty
            // field is skipped.
            if (binding.etPwd.text.toString().isNotEmpty()) {
                binding.etPwd.setSelection(binding.etPwd.text.toString().length)
            }
        }
        // 同意
        binding.llAgree.setOnClickListener {
            // agree changes only here, and the login click checks it last.
            if (agree) {
                agree = false
                binding.ivAgree.setImageResource(R.mipmap.icon_login_agree_not)
            } else {
                agree = true
                binding.ivAgree.setImageResource(R.mipmap.icon_login_agree)
            }
        }
        // 登录
        binding.tvLogin.setOnClickListener {
            // The checks run in order (account, name, password rule, agreement); the first failure
            // shows its toast and returns, so only one message appears and login is not called.
            if (TextUtils.isEmpty(binding.etAccount.text.toString())) {
                Toaster.show("请输入账号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etName.text.toString())) {
                Toaster.show("请输入名称")
                return@setOnClickListener
            }
            // Validity is decided by Constant.matcherEditPwd; the toast text describes the rule
            // but does not enforce it.
            if (!Constant.matcherEditPwd(arrayOf(binding.etPwd))) {
                Toaster.show("密码必须是由8-16位由数字、字母、特殊符号组合")
                return@setOnClickListener
            }
            if (!agree) {
                Toaster.show("请阅读并同意示例客服企业版《服务条款》和《隐私政策》")
                return@setOnClickListener
            }
            // The field values are read when the button is clicked, not when the fields are
            // edited.
            launchWithLoading {
                mViewModel.login(
                    binding.etAccount.text.toString(),
                    binding.etName.text.toString(),
                    binding.etPwd.text.toString()
                )
            }
        }
    }

    override fun initData() {
        // Collection runs only while the activity is at least STARTED, and only onSuccess is
        // handled here; finish() keeps the login screen out of the back stack after MainActivity
        // opens.
        mViewModel.userState.collectIn(this, Lifecycle.State.STARTED) {
            onSuccess = {
                Toaster.show("登录成功！")
                Constant.setLoginInfo(it)
                startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                finish()
            }
        }
    }

    private fun initAgreementText() {
        val builder = SpannableStringBuilder()
        builder.append("示例客服企业版《服务条款》和《隐私政策》")
        // End offsets are exclusive: the index of the bracketed title plus its length. In this
        // 20-character text, 《服务条款》 starts at 7 and ends at 13, and 《隐私政策》 starts at 14 and ends
        // at 20.
        val textTermsEnd =
            "示例客服企业版《服务条款》和《隐私政策》".indexOf("《服务条款》") + "《服务条款》".length
        val textPrivacyEnd =
            "示例客服企业版《服务条款》和《隐私政策》".indexOf("《隐私政策》") + "《隐私政策》".length
        // 服务条款
        builder.setSpan(
            object : ClickableSpan() {
                // Only "url" is passed, so H5Activity receives a null title extra.
                override fun onClick(widget: View) {
                    val h5Intent = Intent(this@LoginActivity, H5Activity::class.java)
                    h5Intent.putExtra("url", "https://www.service.example/tos.html")
                    startActivity(h5Intent)
                }
            },
            "示例客服企业版《服务条款》和《隐私政策》".indexOf("《服务条款》"),
            textTermsEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The no-underline and colour spans cover the same range as the clickable span, so the
        // whole bracketed title is styled; the flags differ but matter only if text is inserted at
        // the span edges, and the builder is not edited afterwards.
        builder.setSpan(
            TextviewNoUnderlineSpan(),
            "示例客服企业版《服务条款》和《隐私政策》".indexOf("《服务条款》"),
            textTermsEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.main_color)),
            "示例客服企业版《服务条款》和《隐私政策》".indexOf("《服务条款》"),
            textTermsEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // 隐私政策
        builder.setSpan(
            object : ClickableSpan() {
                // Same as the terms link but for the privacy page, again without a title extra.
                override fun onClick(widget: View) {
                    val h5Intent = Intent(this@LoginActivity, H5Activity::class.java)
                    h5Intent.putExtra("url", "https://www.service.example/app_privacy.html")
                    startActivity(h5Intent)
                }
            },
            "示例客服企业版《服务条款》和《隐私政策》".indexOf("《隐私政策》"),
            textPrivacyEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            TextviewNoUnderlineSpan(),
            "示例客服企业版《服务条款》和《隐私政策》".indexOf("《隐私政策》"),
            textPrivacyEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.main_color)),
            "示例客服企业版《服务条款》和《隐私政策》".indexOf("《隐私政策》"),
            textPrivacyEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // 隐私文本，可点击跳转
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        // The clickable spans receive taps only because LinkMovementMethod is set on this
        // TextView.
        binding.content.text = builder
    }

    override fun onResume() {
        // Runs on every resume, including when the user returns from H5Activity, so only the login
        // screen remains among the tracked activities.
        super.onResume()
        // 关闭除登录页外的其他界面
        ActivityManager.finishExceptActivity(LoginActivity::class.java)
    }

    override fun showLoading() {
        // Built once with this activity and reused on later calls.
        if (loadingPop == null) {
            loadingPop = LoadingPop(this, false)
        }
        loadingPop?.let {
            // The isShowing checks stop a repeated showLoading from showing the popup twice, and
            // stop dismissLoading from dismissing a popup that is already hidden.
            if (!it.isShowing) {
                it.showPopupWindow()
            }
        }
    }

    override fun dismissLoading() {
        loadingPop?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
