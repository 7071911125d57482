/*
 * Lets a logged-in user change their password. Input filters go on three fields, and each field
 * gets an eye icon that toggles masking through its own flag. The title bar's right action checks
 * the fields locally, then sends the change through launchWithLoadingAndCollect. On an empty-data
 * result it opens the login screen. showLoading and dismissLoading override the base class with a
 * lazily created LoadingPop that is reused across requests.
 */
package com.fennetia.fu.services.ui.mine

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ActivityChangePwdBinding
import com.fennetia.fu.services.http.base.launchWithLoadingAndCollect
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.ui.main.LoginActivity
import com.fennetia.fu.services.ui.widgets.LoadingPop
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.vm.ChangePwdViewModel
import com.hjq.toast.Toaster
import android.content.Intent

class ChangePwdActivity : BaseBindingActivity<ActivityChangePwdBinding>() {
    private val mViewModel: ChangePwdViewModel by viewModels()

    private var loadingPop: LoadingPop? = null

    /**
     * All three flags start false, meaning masked. initPwdShow picks one by its type code: 1 for
     * old, 2 for new, anything else for confirm.
     */
    private var pwdOldShow = false
    private var pwdNewShow = false
    private var pwdSureShow = false

    override fun initView(savedInstanceState: Bundle?) {
        Constant.initEditPwdFilter(binding.etPwdOld, binding.etPwdNew, binding.etPwdSure)
        initPwdShow(binding.etPwdOld, binding.ivPwdOldSee, 1)
        initPwdShow(binding.etPwdNew, binding.ivPwdNewSee, 2)
        // Passing 3 reaches the else branches, so any code other than 1 or 2 would also drive the
        // confirm flag.
        initPwdShow(binding.etPwdSure, binding.ivPwdSureSee, 3)
    }

    override fun initListener() {
        binding.titleView.setRightTextViewClick {
            // The rule check runs before the match check. The first check that fails shows its
            // toast and returns, so no request is sent.
            if (!Constant.matcherEditPwd(binding.etPwdOld, binding.etPwdNew, binding.etPwdSure)) {
                Toaster.show(getString(R.string.password_rule))
                return@setRightTextViewClick
            }
            // Plain string comparison, so a trailing space in only one field counts as a mismatch.
            if (binding.etPwdNew.text.toString() != binding.etPwdSure.text.toString()) {
                Toaster.show(getString(R.string.confirm_pass_is_inconsistent_with_new_pass))
                return@setRightTextViewClick
            }
            // 修改
            launchWithLoadingAndCollect({
                // Both tenantId and loginAccount come from Constant.getLoginInfo() with !!, so a
                // missing saved login throws here. The arguments go in the order new, confirm,
                // old.
                mViewModel.changePwd(
                    Constant.getLoginInfo()!!.tenantId,
                    Constant.getLoginInfo()!!.loginAccount, binding.etPwdNew.text.toString(),
                    binding.etPwdSure.text.toString(), binding.etPwdOld.text.toString()
                )
            }) {
                // Only the empty-data callback is set, so success is treated as a response without
                // payload. The user then has to log in again.
                setOnDataEmpty {
                    Toaster.show(getString(R.string.modify_success_login_again))
                    // No task flags are set, so only this screen is closed and earlier screens
                    // stay on the back stack.
                    startActivity(Intent(this@ChangePwdActivity, LoginActivity::class.java))
                        finish()
                }
            }
        }
    }

    private fun initPwdShow(et: AppCompatEditText, iv: ImageView, type: Int) {
        iv.setOnClickListener {
            val showPwd = when (type) {
                1 -> pwdOldShow
                2 -> pwdNewShow
                else -> {
                    pwdSureShow
                }
            }
            // True means the text is visible, so a tap masks it again and shows the closed-eye
            // icon. Otherwise it unmasks and shows the open-eye icon.
            if (showPwd) {
                when (type) {
                    1 -> pwdOldShow = false
                    2 -> pwdNewShow = false
                    else -> {
                        pwdSureShow = false
                    }
                }
                et.transformationMethod = PasswordTransformationMethod.getInstance()
                iv.setImageResource(R.mipmap.icon_login_pwd_see_no)
            } else {
                when (type) {
                    1 -> pwdOldShow = true
                    2 -> pwdNewShow = true
                    else -> {
                        pwdSureShow = true
                    }
                }

                et.transformationMethod = HideReturnsTransformationMethod.getInstance()
                iv.setImageResource(R.mipmap.icon_login_pwd_see)
            }
            // Puts the caret after the last character after the transformation changes. This is
            // skipped for empty text.
            if (et.text.toString().isNotEmpty()) {
                et.setSelection(et.text.toString().length)
            }
        }
    }

    override fun showLoading() {
        // The popup is built once, with false as its second argument, and kept for later calls.
        if (loadingPop == null) {
            loadingPop = LoadingPop(this, false)
        }
        loadingPop?.let {
            // The isShowing checks keep a repeated call from showing the popup twice or dismissing
            // one that is already hidden.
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
