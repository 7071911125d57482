/*
 * Shows the signed-in user's profile, work status and app version, and links to the profile,
 * rules, about and settings screens. Every view reads from Constant.loginInfo, which must be
 * non-null while this fragment is alive. Each time the fragment resumes it requests the user
 * again, and the userState flow writes the result into Constant.loginInfo and redraws through
 * updateInfo. The status popup and the logout button send their own requests and follow the same
 * write-then-redraw path.
 */
package com.fennetia.fu.services.ui.mine

import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import coil.load
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.FragmentMineBinding
import com.fennetia.fu.services.http.base.collectIn
import com.fennetia.fu.services.http.base.launchWithLoadingAndCollect
import com.fennetia.fu.services.http.base.launchWithoutLoading
import com.fennetia.fu.services.ui.base.BaseBindingFragment
import com.fennetia.fu.services.ui.main.LoginActivity
import com.fennetia.fu.services.ui.mine.callback.BottomListSelectCallback
import com.fennetia.fu.services.ui.mine.widgets.BottomListSelectPop
import com.fennetia.fu.services.ui.widgets.LoadingPop
import com.fennetia.fu.services.utils.ActivityManager
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.vm.MineViewModel
import com.hjq.toast.Toaster

class MineFragment : BaseBindingFragment<FragmentMineBinding>(), BottomListSelectCallback {

    private var loadingPop: LoadingPop? = null

    private val mViewModel: MineViewModel by viewModels()

    /**
     * List order sets the positions: offline is 0 and online is 1. onBottomSelect sends that
     * position as the new status, which matches updateInfo, where onlineStatus 1 reads as online.
     */
    private val bottomListSelectPop by lazy {
        val list = arrayListOf<String>()
        list.add(getString(R.string.offline))
        list.add(getString(R.string.online))
        BottomListSelectPop(requireContext(), list, this)
    }

    override fun initView() {
        updateInfo()
    }

    override fun initListener() {
        binding.rlInfo.setOnClickListener {
            startActivity(Intent(context, UserInfoActivity::class.java))
        }
        binding.rlStatus.setOnClickListener {
            bottomListSelectPop.showPopupWindow()
        }
        binding.rlRole.setOnClickListener {
            startActivity(Intent(context, AppRuleActivity::class.java))
        }
        binding.rlAbout.setOnClickListener {
            startActivity(Intent(context, AboutUsActivity::class.java))
        }
        binding.rlSettings.setOnClickListener {
            startActivity(Intent(context, SettingsActivity::class.java))
        }
        binding.tvLogout.setOnClickListener {
            launchWithLoadingAndCollect({
                mViewModel.loginOut()
            }) {
                // Runs when logout returns no data; cached data is cleared before the login screen
                // is opened and the host activity finished.
                setOnDataEmpty {
                    Constant.clearAllDataForOut()
                    Toaster.show(getString(R.string.sign_out_successfully))
                    ActivityManager.stopService(requireActivity())
                    startActivity(Intent(context, LoginActivity::class.java))
                    activity?.finish()
                }
            }
        }
    }

    override fun initData() {
        // Collects only while the lifecycle is at least STARTED. A successful, non-null user
        // replaces the whole cached login info before the screen is redrawn.
        mViewModel.userState.collectIn(this, Lifecycle.State.STARTED) {
            setOnSuccess {
                it?.let { user ->
                    Constant.loginInfo = user
                    updateInfo()
                }
            }
        }
    }

    /**
     * Throws if Constant.loginInfo is null. The name falls back to the login account when the
     * nickname is null or empty, so a nickname of "" shows the account. Any status other than 1
     * shows as offline.
     */
    private fun updateInfo() {
        binding.ivPhoto.load(Constant.loginInfo!!.avatar)
        binding.tvName.text = if (TextUtils.isEmpty(Constant.loginInfo!!.nickName)) {
            Constant.loginInfo!!.loginAccount
        } else {
            Constant.loginInfo!!.nickName
        }
        binding.tvNumber.text = Constant.loginInfo!!.serviceNo
        binding.tvStatus.text = if (Constant.loginInfo!!.onlineStatus == 1) {
            getString(R.string.online)
        } else {
            getString(R.string.offline)
        }
        binding.tvVersion.text = "v${Constant.getVersionName(context)}"
    }

    /**
     * Requests the user on every resume, so returning from UserInfoActivity reloads the profile.
     * The result is not handled here; it arrives through userState, collected in initData.
     */
    override fun onResume() {
        super.onResume()
        launchWithoutLoading {
            mViewModel.getUserInfo(Constant.loginInfo!!.token)
        }
    }

    /**
     * The popup is built once, on first use, and then reused for later requests.
     */
    override fun showLoading() {
        if (loadingPop == null) {
            loadingPop = LoadingPop(this, false)
        }
        // Returns early when the popup is already visible so it is not shown twice. A null
        // isShowing falls through to show.
        loadingPop?.isShowing?.apply {
            if (this) {
                return
            }
        }
        loadingPop?.showPopupWindow()
    }

    override fun dismissLoading() {
        // Returns early when nothing is visible. A null isShowing falls through to dismiss.
        loadingPop?.isShowing?.apply {
            if (!this) {
                return
            }
        }
        loadingPop?.dismiss()
    }

    /**
     * Position is the index chosen in bottomListSelectPop. From the response only onlineStatus is
     * copied into the cached user, so other cached fields such as the token stay as they were.
     */
    override fun onBottomSelect(position: Int) {
        launchWithLoadingAndCollect({
            mViewModel.changeWorkStatus(Constant.loginInfo!!.id, position)
        }) {
            setOnSuccess {
                it?.let { user ->
                    val loginInfo = Constant.loginInfo
                    loginInfo?.apply {
                        onlineStatus = user.onlineStatus
                    }
                    loginInfo?.apply {
                        Constant.loginInfo = this
                    }
                    updateInfo()
                }
            }
        }
    }
}
