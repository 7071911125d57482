/*
 * Shows visitors in an expandable list with two groups, those still visiting and those who have
 * left, and opens a chat when a visitor is tapped. Socket events trigger loadData, which asks
 * SessionInfoViewModel for the logged-in user's session info. The result comes back through
 * sessionState, collected while the fragment is at least STARTED, and refills the shared mGroups
 * and mItems lists before handing them to the adapter. The empty layout is shown when there are no
 * groups, when the data is empty, or on error.
 */
package com.fennetia.fu.services.ui.visitor

import android.view.View
import android.widget.ExpandableListView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.fennetia.fu.services.databinding.FragmentVisitorBinding
import com.fennetia.fu.services.http.base.collectIn
import com.fennetia.fu.services.http.base.launchWithoutLoading
import com.fennetia.fu.services.model.VisitorBean
import com.fennetia.fu.services.model.VisitorGroupBean
import com.fennetia.fu.services.ui.base.BaseBindingFragment
import com.fennetia.fu.services.ui.chat.ChatActivity
import com.fennetia.fu.services.ui.chat.bean.SocketEventType
import com.fennetia.fu.services.ui.visitor.adapter.VisitorExpandAdapter
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.vm.SessionInfoViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VisitorFragment : BaseBindingFragment<FragmentVisitorBinding>() {

    private var expandListview: ExpandableListView? = null

    /**
     * Group list whose instance is passed to the adapter in initView; updates refill it in place
     * rather than replacing it.
     */
    private val mGroups = mutableListOf<VisitorGroupBean>()
    private val mItems = mutableListOf<MutableList<VisitorBean>>()

    private val mViewModel: SessionInfoViewModel by viewModels()

    private var expandAdapter: VisitorExpandAdapter? = null

    override fun initView() {
        expandListview = binding.expandListview
        expandAdapter = VisitorExpandAdapter(activity, mGroups, mItems)
        expandListview?.setAdapter(expandAdapter)

        binding.emptyLayout.tvEmptyHintText.text = "暂无访客数据"
    }

    override fun initListener() {
        expandListview?.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            val sessionId = expandAdapter?.getChild(groupPosition, childPosition)?.sessionId
            val visitorId = expandAdapter?.getChild(groupPosition, childPosition)?.visitorId
            val ipLocation = expandAdapter?.getChild(groupPosition, childPosition)?.ipLocation
            ChatActivity.start(
                activity = activity,
                sessionId = sessionId,
                visitorId = visitorId,
                ipLocation = ipLocation,
                conversation = false
            )
            // Returning false reports the click as not handled by this listener.
            false
        }
    }

    override fun initData() {
        mViewModel.sessionState.collectIn(this, Lifecycle.State.STARTED) {
            setOnSuccess {
                // A null result keeps the previous lists, but they are still re-sent to the
                // adapter and the empty layout is rechecked.
                if (it != null) {
                    val groups = mutableListOf<VisitorGroupBean>()
                    val children = mutableListOf<MutableList<VisitorBean>>()

                    // Both groups are added whenever either list has entries, so 3 online and 0
                    // offline visitors still give two groups, the second empty; with both lists
                    // empty, groups stays empty and the empty layout shows.
                    if (it.sessionOnDTOList.isNotEmpty() || it.sessionOffDTOList.isNotEmpty()) {
                        groups.add(VisitorGroupBean("访问中", it.sessionOnDTOList))
                        groups.add(VisitorGroupBean("已离开", it.sessionOffDTOList))

                        // children[i] holds the children of groups[i]; the two lists must stay in
                        // the same order.
                        children.add(it.sessionOnDTOList)
                        children.add(it.sessionOffDTOList)
                    }
                    // Clearing and refilling keeps the same list instances the adapter was built
                    // with.
                    mGroups.clear()
                    mItems.clear()
                    mGroups.addAll(groups)
                    mItems.addAll(children)
                }
                expandAdapter?.setData(mGroups, mItems)
                if (mGroups.isEmpty()) {
                    binding.emptyLayout.root.visibility = View.VISIBLE
                } else {
                    binding.emptyLayout.root.visibility = View.GONE
                }
            }
            setOnDataEmpty {
                binding.emptyLayout.root.visibility = View.VISIBLE
            }
            setOnError {
                binding.emptyLayout.root.visibility = View.VISIBLE
            }
        }
    }

    private fun loadData() {
        //获取会话列表信息
        Constant.loginInfo?.let { loginInfo ->
            launchWithoutLoading {
                mViewModel.getSessionInfo(loginInfo.id)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketMessageEvent(socketEventType: SocketEventType) {
        // Each of the five listed event types reloads the full list; any other type is ignored.
        when (socketEventType.eventType) {
            "CONNECT" -> {
                loadData()
            }

            "CONNECT_SUCCEED" -> {
                loadData()
            }

            "ONLINE_MSG" -> {
                loadData()
            }

            "OFFLINE_MSG" -> {
                loadData()
            }

            "NEW_SESSION" -> {
                loadData()
            }
        }
    }

    override fun regEvent(): Boolean {
        return true
    }
}
