/*
 * Hosts the five-tab main screen. initView registers push first, then builds one fragment and one
 * tab entry per index and gives both lists to the tab layout. It starts the web socket service
 * only when login info exists, then loads the region tree. The region tree is fetched once and
 * cached as JSON under a shared preference key, so later launches skip the request. Destroying the
 * activity calls stopForNotify on the same socket singleton that initView starts.
 */
package com.fennetia.fu.services.ui.main

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.ups.JPushUPSManager
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ActivityMainBinding
import com.fennetia.fu.services.http.base.launchAndCollect
import com.fennetia.fu.services.model.TabEntity
import com.fennetia.fu.services.socket.JWebSocketControl
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.ui.chat.HomeFragment
import com.fennetia.fu.services.ui.history.HistoryFragment
import com.fennetia.fu.services.ui.mine.MineFragment
import com.fennetia.fu.services.ui.msg.MessageFragment
import com.fennetia.fu.services.ui.visitor.VisitorFragment
import com.fennetia.fu.services.ui.widgets.tablayout.listener.CustomTabEntity
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.utils.SPUtils
import com.fennetia.fu.services.vm.MainViewModel
import com.google.gson.Gson
import com.lljjcoder.bean.CustomCityData
import com.orhanobut.logger.Logger

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {

    private val mViewModel: MainViewModel by viewModels()

    //未选中的图标
    private val normalIcon = intArrayOf(
        R.mipmap.ic_chat_unselect,
        R.mipmap.ic_visitior_unselect,
        R.mipmap.ic_message_unselect,
        R.mipmap.ic_history_unselect,
        R.mipmap.ic_mine_unselect
    )

    //选中的图标
    private val selectIcon = intArrayOf(
        R.mipmap.ic_chat_selected,
        R.mipmap.ic_visitor_selected,
        R.mipmap.ic_message_selected,
        R.mipmap.ic_history_selected,
        R.mipmap.ic_mine_selected
    )

    //文字
    private val tabText: Array<String> by lazy {
        // Built lazily because getString needs the activity's resources, which are not ready while
        // field initializers run; the order must match the icon arrays and the fragment list.
        arrayOf(
            getString(R.string.title_chat),
            getString(R.string.title_visitor),
            getString(R.string.title_message),
            getString(R.string.title_history),
            getString(R.string.title_mine)
        )
    }
    /**
     * Filled in initView, where index i pairs tabText[i] with selectIcon[i] and normalIcon[i].
     */
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    private val fragments = ArrayList<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {

        initJiGuangPush()

        // Added in the same order as tabText, so index i of each list refers to the same tab.
        fragments.add(HomeFragment())
        fragments.add(VisitorFragment())
        fragments.add(MessageFragment())
        fragments.add(HistoryFragment())
        fragments.add(MineFragment())
        // The loop bound comes from tabText, so both icon arrays need at least five entries or
        // indexing throws ArrayIndexOutOfBoundsException.
        for (i in 0 until tabText.size) {
            mTabEntities.add(
                TabEntity(
                    tabText[i],
                    selectIcon[i],
                    normalIcon[i]
                )
            )
        }
        binding.tab.setTabData(mTabEntities,this,R.id.fragment,fragments)
        // With no stored login the tabs still show, but no socket connection is started.
        if (Constant.getLoginInfo() != null) {
            JWebSocketControl.instance.startWebSocketService(this)
        }
        initCityData()

    }

    private fun initJiGuangPush() {
        val userBean = Constant.getLoginInfo()
        // userBean?.id yields null when nobody is logged in, so this line logs null rather than
        // throwing.
        Logger.e("该设备推送别名: " + userBean?.id)
        //设置别名
        Constant.getLoginInfo()?.let {
            // JPush's setAlias takes a sequence number and an alias; the user id fills both, the
            // second as its string form.
            JPushInterface.setAlias(this, it.id, it.id.toString())
        }
        // turnOnPush runs whether or not a login exists; its callback only logs the result.
        JPushUPSManager.turnOnPush(this){
            Logger.e("登录状态，恢复推送消息: $it")
        }
    }

    fun initCityData() {
        // A non-empty cached value means the tree was stored on an earlier run, so no request is
        // made.
        if (!TextUtils.isEmpty(SPUtils.getString("address_info"))) return
        launchAndCollect({mViewModel.getCityData(3)},{
            onSuccess = {
                it?.let {
                    // Rebuilds the three-level response as nested CustomCityData, each node
                    // keeping the item's path and name with its children in list; for example, one
                    // province with two cities of three areas each becomes one entry whose list
                    // holds two cities with three areas each.
                    val provinces = arrayListOf<CustomCityData>()
                    for (provinceItem in it) {
                        val province = CustomCityData(provinceItem.path, provinceItem.name)
                        val cities = arrayListOf<CustomCityData>()
                        for (cityItem in provinceItem.items) {
                            val city = CustomCityData(cityItem.path, cityItem.name)
                            val areas = arrayListOf<CustomCityData>()
                            for (areaItem in cityItem.items) {
                                areas.add(CustomCityData(areaItem.path, areaItem.name))
                            }
                            city.list = areas
                            cities.add(city)
                        }
                        province.list = cities
                        provinces.add(province)
                    }
                    // A null result stores nothing, so the next call to initCityData fetches
                    // again.
                    SPUtils.set("address_info", Gson().toJson(provinces))
                }
            }
            // Both error paths retry by calling initCityData again, which re-checks the cache and
            // reissues the same request.
            onError = {
                initCityData()
            }
            onFailed = { _, _ ->
                initCityData()
            }
        })
    }


    /**
     * stopForNotify runs whether or not initView started the socket.
     */
    override fun onDestroy() {
        super.onDestroy()
        JWebSocketControl.instance.stopForNotify()
    }
}
