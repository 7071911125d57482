/*
 * Opens either the terms-of-service page or the privacy page in H5Activity, depending on which
 * label is tapped. Each click builds a fresh intent that carries only a "url" extra.
 */
package com.fennetia.fu.services.ui.mine

import android.content.Intent
import android.os.Bundle
import com.fennetia.fu.services.databinding.ActivityRulesBinding
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.ui.main.H5Activity

class AppRuleActivity : BaseBindingActivity<ActivityRulesBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.tvServiceRule.setOnClickListener {
            val intent = Intent(this, H5Activity::class.java)
            // No "title" extra is passed here, unlike the about screen, so H5Activity receives
            // only the address.
            intent.putExtra("url", "https://www.service-site.example/tos.html")
            startActivity(intent)
        }
        binding.tvPrivaryRule.setOnClickListener {
            val intent = Intent(this, H5Activity::class.java)
            intent.putExtra("url", "https://www.service-site.example/app_privacy.html")
            startActivity(intent)
        }
    }
}
