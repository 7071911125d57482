/*
 * Shows a web page in the AgentWeb container, with the page address and screen title taken from
 * the launching Intent's "url" and "title" extras; the base class reads the parent view, indicator
 * colour and indicator height through the overridden getters.
 */
package com.fennetia.fu.services.ui.main

import android.os.Bundle
import android.view.ViewGroup
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ActivityH5Binding
import com.fennetia.fu.services.ui.base.BaseAgentWebActivity

class H5Activity : BaseAgentWebActivity<ActivityH5Binding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.setTitle(intent.getStringExtra("title"))
    }

    override fun getUrl(): String? {
        return intent.getStringExtra("url")
    }

    override fun getAgentWebParent(): ViewGroup {
        return binding.agentWeb
    }

    override fun getIndicatorColor(): Int {
        return resources.getColor(R.color.main_color)
    }

    override fun getIndicatorHeight(): Int {
        return 3
    }
}
