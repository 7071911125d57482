/*
 * Settings screen that hides its language row and opens MessageSettingsActivity or
 * LanguageActivity when the matching row is tapped.
 */
package com.fennetia.fu.services.ui.mine

import android.content.Intent
import android.view.View
import com.fennetia.fu.services.databinding.ActivitySettingsBinding
import com.fennetia.fu.services.ui.base.BaseBindingActivity

class SettingsActivity : BaseBindingActivity<ActivitySettingsBinding>() {

    override fun initData() {
        // Because the row is GONE, its click listener below cannot be triggered by a tap.
        binding.rlLanguage.visibility = View.GONE
    }

    override fun initListener() {
        binding.rlMessage.setOnClickListener {
            startActivity(Intent(this, MessageSettingsActivity::class.java))
        }
        binding.rlLanguage.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java))
        }
    }
}
