/*
 * Hosts a two-page ViewPager2 screen for one chat session. start() packs the type, session id and
 * visitor id into the intent, and initView reads them back to build the pager, tabs and title bar.
 * initListener then keeps the title and the save button in step with the selected page. The title
 * bar's right button acts only on page 0, where it calls beginSave on the first fragment. Type 1
 * hides the tabs and blocks swiping, so only the first page is reachable. Fragments read sessionId
 * from this activity and show loading through its single, lazily created popup.
 */
package com.fennetia.fu.services.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ActivityChatDetailBinding
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.ui.widgets.LoadingPop
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger

class ChatDetailActivity : BaseBindingActivity<ActivityChatDetailBinding>() {
    companion object {
        /**
         * The extra keys here must match those read in initView, and sessionId and visitorId must
         * be set, because initView asserts both with !!.
         */
        fun start(context: Context, type: Int, sessionId: String, visitorId: String) {
            val intent = Intent(context, ChatDetailActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("SESSION_ID", sessionId)
            intent.putExtra("VISITOR_ID", visitorId)
            context.startActivity(intent)
        }
    }

    private var loadingPop: LoadingPop? = null

    private val tabText = arrayOf("客户名片", "参考信息")
    private val fragments = ArrayList<Fragment>()
    /**
     * Public so the hosted fragments can read it by casting requireActivity(); it is assigned in
     * initView before the pager and fragments are created.
     */
    var sessionId: String = ""
    var visitorId: String = ""
    var id : Int? = null

    /**
     * Holds -1 only until initView runs; if "type" is missing, getIntExtra falls back to 0, which
     * counts as the normal two-tab case.
     */
    private var mType: Int = -1

    /**
     * Written by onPageSelected and read by the save click, which acts only while this is 0.
     */
    private var currentPosition = 0

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.main_color)
            .navigationBarColor(R.color.white).statusBarDarkFont(false, 0f).keyboardEnable(true)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The !! throws if the activity was launched without these extras.
        sessionId = intent.getStringExtra("SESSION_ID")!!
        visitorId = intent.getStringExtra("VISITOR_ID")!!
        mType = intent.getIntExtra("type", 0)
        Logger.e("会话id: $sessionId" + "访客id: $visitorId")
        binding.titleView.setLeftImgShow(true)
        binding.titleView.setTitle("对话信息-客户名片")
        binding.titleView.setRightTextShow(true)
        binding.titleView.setRightText("保存")
        binding.titleView.setRightTextViewClick {
            // Saving only applies to the first page, so a click while page 1 is selected does
            // nothing.
            if (currentPosition != 0)
                return@setRightTextViewClick
            if(fragments[0] is ChatDetailUserFragment)
            (fragments[0] as ChatDetailUserFragment).beginSave()
        }

        // Order matters: index 0 is the page the save click targets, and tabText gives the tab
        // titles in the same order.
        fragments.add(ChatDetailUserFragment())
        fragments.add(ChatDetailInfoFragment())
        binding.viewPage.adapter =
            CommonPagerAdapter(supportFragmentManager, lifecycle, fragments)
        binding.tab.setViewPager(binding.viewPage, tabText, this, fragments)
        binding.tab.currentTab = currentPosition
        binding.tab.visibility = if (mType == 1) View.GONE else View.VISIBLE
        // Together with hiding the tabs, this keeps page 0 as the only page reachable when mType
        // is 1.
        binding.viewPage.isUserInputEnabled = mType != 1
        if (mType == 1) {
            //只有创建客户
            binding.titleView.setTitle("创建客户")
        }
    }

    override fun initListener() {
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position

                if (mType != 1) {
                    binding.titleView.setTitle(if (position == 0) "对话信息-客户名片" else "对话信息-参考信息")
                }
                // The save text appears only on page 0, matching the guard in the click handler.
                binding.titleView.setRightTextShow(position == 0)
            }
        })
    }

    override fun showLoading() {
        if (loadingPop == null) {
            loadingPop = LoadingPop(this, false)
        }
        // The isShowing check stops repeated showLoading calls from showing the same popup again.
        loadingPop?.takeIf { !it.isShowing }?.showPopupWindow()
    }

    override fun dismissLoading() {
        loadingPop?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * A type of 0 picks the first label, and any other value picks the second.
     */
    fun changeSaveText(type: Int) {
        binding.titleView.setRightText(if (type == 0) "保存" else "修改")
    }

}
