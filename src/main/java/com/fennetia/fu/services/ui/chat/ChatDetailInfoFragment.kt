/*
 * Fills a read-only page with the session visitor's details. In initData it asks
 * ChatDetailUserViewModel for the visitor record, using the host activity's sessionId, and copies
 * the record's fields into text views. A failed or errored request finishes the whole host
 * activity instead of leaving a partly filled page. The loading hooks forward to
 * ChatDetailActivity, and the casts throw if the fragment is placed in any other activity.
 */
package com.fennetia.fu.services.ui.chat

import androidx.fragment.app.viewModels
import com.fennetia.fu.services.databinding.FragmentChatDetailInfoBinding
import com.fennetia.fu.services.http.base.launchWithLoadingAndCollect
import com.fennetia.fu.services.ui.base.BaseBindingFragment
import com.fennetia.fu.services.vm.ChatDetailUserViewModel

class ChatDetailInfoFragment : BaseBindingFragment<FragmentChatDetailInfoBinding>() {

      /**
       * viewModels() scopes this instance to the fragment itself, not to the host activity.
       */
      private val mViewModel: ChatDetailUserViewModel by viewModels()

    override fun initData() {
         launchWithLoadingAndCollect(
             request = {
                 mViewModel.getClientUserVisitor(sessionId = (requireActivity() as ChatDetailActivity).sessionId)
             },
             action = {
                 setOnSuccess {
                     // A null payload on success leaves every view in its layout state.
                     if (it != null) {
                         binding.tvId.text = it.visitorId
                         binding.tvIp.text = it.ip
                         binding.tvIpAddress.text = it.ipAddress
                         binding.tvFirstTime.text = it.firstTime
                         binding.tvVisTime.text = it.lastTime
                         // Counts get a unit suffix, so a visitTimes of 3 shows as "3次".
                         binding.tvVisCount.text = "${it.visitTimes}次"
                         binding.tvVisPage.text = "${it.pageView}页"
                         binding.tvLandingPage.text = "${it.landingPage}"
                         binding.tvSessionPage.text = "${it.sessionPage}"

                     }
                 }
                 setOnFailed { code, message ->
                     requireActivity().finish()
                 }
                 setOnError {
                     // An error finishes the activity, just as a failure does, so both outcomes
                     // leave the screen.
                     requireActivity().finish()
                 }
             }
         )
    }

    /**
     * Delegating to the activity means this page and its sibling share the activity's single
     * loading popup.
     */
    override fun showLoading() {
        (requireActivity() as ChatDetailActivity).showLoading()
    }

    override fun dismissLoading() {
        (requireActivity() as ChatDetailActivity).dismissLoading()
    }
}
