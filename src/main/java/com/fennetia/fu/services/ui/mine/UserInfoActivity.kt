/*
 * Shows the logged-in user's profile and saves edits to it. updateUserInfo copies
 * Constant.loginInfo into the seven editable fields and the views. Each row's click calls edit,
 * which stores the field number in changeType and prepares a single reused ChangeInfoPop. The
 * onChangeUserInfo callback writes the new text into the field chosen by changeType and submits
 * every field at once through mViewModel. A picked photo goes through photoActivityResult to an
 * upload of the selection.
 */
package com.fennetia.fu.services.ui.mine

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import coil.load
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ActivityUserInfoBinding
import com.fennetia.fu.services.http.base.launchWithLoadingAndCollect
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.ui.chat.util.PictureFileUtil
import com.fennetia.fu.services.ui.mine.callback.ChangeUserInfoCallback
import com.fennetia.fu.services.ui.mine.widgets.ChangeInfoPop
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.vm.UserInfoViewModel
import com.luck.picture.lib.basic.PictureSelector

/**
 * 个人信息：头像、名称、昵称、手机号、邮箱、QQ、微信，各项修改后保存到服务器
 */
class UserInfoActivity : BaseBindingActivity<ActivityUserInfoBinding>(), ChangeUserInfoCallback {

    /**
     * Created on first access through ViewModelLazy, using the store, factory and extras given
     * here.
     */
    val mViewModel: UserInfoViewModel by ViewModelLazy(
        UserInfoViewModel::class,
        UserInfoActivityViewModelStore(this),
        UserInfoActivityViewModelFactory(this),
        UserInfoActivityViewModelExtras(null, this)
    )

    // 当前资料，保存时一并提交
    var nickname = ""
    var outNickName = ""
    var phone = ""
    var email = ""
    var qq = ""
    var wechat = ""

    // 正在修改的项：0 名称 1 昵称 2 手机号 3 邮箱 4 QQ 5 微信
    var changeType = -1

    private var changeInfoPop: ChangeInfoPop? = null

    /**
     * Set in initView. The gallery click in initListener relies on it already being registered.
     */
    private lateinit var photoActivityResult: ActivityResultLauncher<Intent>

    override fun initView(savedInstanceState: Bundle?) {
        // Only RESULT_OK with a non-empty selection starts an upload. A cancelled pick or an empty
        // list does nothing.
        photoActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val list = PictureSelector.obtainSelectorList(it.data)
                if (list.isNotEmpty()) {
                    launchWithLoadingAndCollect({ uploadPhoto(list) }, PhotoUploadBuilder(this))
                }
            }
        }
        // Fills the fields from the login info. A later save then sends the stored values for
        // every field the user did not edit.
        updateUserInfo()
    }

    override fun initListener() {
        binding.rlPhoto.setOnClickListener {
            PictureFileUtil.openGalleryPic(this, photoActivityResult)
        }
        binding.rlName.setOnClickListener { edit(0, getString(R.string.name), nickname, true) }
        binding.rlNick.setOnClickListener { edit(1, getString(R.string.nick_name), outNickName, true) }
        binding.rlPhone.setOnClickListener { edit(2, getString(R.string.phone_number), phone, false) }
        binding.rlEmail.setOnClickListener { edit(3, getString(R.string.email), email, false) }
        binding.rlQq.setOnClickListener { edit(4, getString(R.string.qq), qq, false) }
        binding.rlWechat.setOnClickListener { edit(5, getString(R.string.wechat), wechat, false) }
        binding.rlChangePwd.setOnClickListener {
            startActivity(Intent(this, ChangePwdActivity::class.java))
        }
    }

    /**
     * Reuses one popup. canChinese is true only for the name and nickname rows.
     */
    private fun edit(type: Int, title: String, value: String, canChinese: Boolean) {
        changeType = type
        if (changeInfoPop == null) {
            changeInfoPop = ChangeInfoPop(this, this)
        }
        changeInfoPop!!.initTitle(title)
        changeInfoPop!!.initEdit(canChinese)
        changeInfoPop!!.initName(value)
    }

    /**
     * Example: tapping rlPhone sets changeType 2, so onChangeUserInfo("123") replaces only phone.
     * A changeType outside 0..5, such as the initial -1, changes no field but still submits.
     * Nothing is sent without loginInfo. Otherwise the request carries every field plus the stored
     * avatar.
     */
    override fun onChangeUserInfo(info: String) {
        when (changeType) {
            0 -> nickname = info
            1 -> outNickName = info
            2 -> phone = info
            3 -> email = info
            4 -> qq = info
            5 -> wechat = info
        }
        val user = Constant.loginInfo ?: return
        launchWithLoadingAndCollect({
            mViewModel.changeUserInfo(user.id, nickname, outNickName, user.avatar, phone, email, qq, wechat)
        }) {
            onSuccess = UserInfoChangeHandler(this@UserInfoActivity)
        }
    }

    // 用保存的登录信息刷新界面
    fun updateUserInfo() {
        // With no login info, the fields and views stay as they are.
        val user = Constant.loginInfo ?: return
        nickname = user.nickName
        outNickName = user.outNickName
        phone = user.phone
        email = user.mail
        qq = user.qq
        wechat = user.wechat
        binding.ivPhoto.load(user.avatar)
        binding.tvName.text = user.nickName
        binding.tvNick.text = user.outNickName
        binding.tvPhone.text = user.phone
        binding.tvEmail.text = user.mail
        binding.tvQq.text = user.qq
        binding.tvWechat.text = user.wechat
        binding.tvAccount.text = user.loginAccount
    }
}
