/*
 * Lists language choices and applies the chosen one app-wide. initData fills languageList with a
 * follow-system entry plus one entry per LanguageEnum value, marking as selected whichever matches
 * the tag stored under "LANGUAGE_SET". initListener hands that list to LanguageAdapter. Saving
 * reads the adapter's selected position, stores that entry's tag, applies it as the app locale and
 * restarts MainActivity in a cleared task.
 */
package com.fennetia.fu.services.ui.mine

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ActivityLanguageBinding
import com.fennetia.fu.services.model.LanguageBean
import com.fennetia.fu.services.model.LanguageEnum
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.ui.main.MainActivity
import com.fennetia.fu.services.ui.mine.adapter.LanguageAdapter
import com.fennetia.fu.services.utils.SPUtils

class LanguageActivity : BaseBindingActivity<ActivityLanguageBinding>() {
    private var languageList: ArrayList<LanguageBean> = arrayListOf()
    private var adapter: LanguageAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.apply {
            setLeftImgShow(true)
            setTitle(context.getString(R.string.multi_language))
            setRightTextShow(true)
            setRightText(context.getString(R.string.save))
            setRightTextViewClick {
                saveLanguageSet()
            }
        }
    }

    override fun initData() {
        // An empty or missing stored value selects the follow-system entry, whose tag is never
        // assigned here.
        val languageTag = SPUtils.getString("LANGUAGE_SET")
        val bean = LanguageBean()
        bean.content = getString(R.string.following_system)
        if (TextUtils.isEmpty(languageTag)) {
            bean.selected = true
        } else {
            bean.selected = false
        }
        languageList.add(bean)
        // If the stored tag matches no enum entry, every entry, including follow-system, ends up
        // unselected.
        LanguageEnum.entries.forEach {
            val bean = LanguageBean()
            bean.content = it.content
            if (it.tag == languageTag) {
                bean.selected = true
            } else {
                bean.selected = false
            }
            bean.tag = it.tag
            languageList.add(bean)
        }
    }

    override fun initListener() {
        adapter = LanguageAdapter()
        adapter?.submitList(languageList)
        binding.languageRv.layoutManager = LinearLayoutManager(this)
        binding.languageRv.adapter = adapter

    }

    fun saveLanguageSet() {
        // Both adapter and selectPosition are force-unwrapped, so this needs initListener to have
        // run and the adapter to report a position inside items.
        val languageBean = adapter?.items!![adapter?.selectPosition!!]
        val languageTag = languageBean.tag
        SPUtils.set("LANGUAGE_SET", languageTag)
        // A null or empty tag clears the app locales, so the system language applies. Any other
        // tag is parsed as a language-tag list.
        if (TextUtils.isEmpty(languageTag)) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        } else {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTag))
        }
        // 清空任务栈并重新打开主页
        val intent = Intent(this, MainActivity::class.java)
        // Clearing the task and starting MainActivity fresh rebuilds every screen under the new
        // locale, and finish() drops this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }
}
