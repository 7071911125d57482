/*
 * Shows the app name with its version and, when the filing label is tapped, opens a fixed external
 * page inside H5Activity, passing the address and a page title as intent extras.
 */
package com.fennetia.fu.services.ui.mine

import android.content.Intent
import android.os.Bundle
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ActivityAboutUsBinding
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.ui.main.H5Activity
import com.fennetia.fu.services.utils.Constant

class AboutUsActivity : BaseBindingActivity<ActivityAboutUsBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // The label joins the app name, a space, "v" and whatever Constant.getVersionName returns,
        // for example "Name v1.2.0".
        binding.tvName.text = "${getString(R.string.app_name)} v${Constant.getVersionName(this)}"
        binding.tvBackNo.setOnClickListener {
            val intent = Intent(this, H5Activity::class.java)
            intent.putExtra("url", "https://beian.miit.gov.cn")
            intent.putExtra("title", "查询APP备案号")
            startActivity(intent)
        }
    }
}
