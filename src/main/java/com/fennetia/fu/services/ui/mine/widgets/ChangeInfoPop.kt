/*
 * A centered dialog popup with a title, a text field and cancel and confirm buttons for editing
 * one user-info value. Confirming with an empty field shows a toast built from the stored title;
 * otherwise the popup closes and hands the text to the callback. The init methods all dereference
 * binding, so they need onViewCreated to have run first. initName also shows the popup, so it
 * belongs last in a setup sequence.
 */
package com.fennetia.fu.services.ui.mine.widgets

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.PopChangeInfoBinding
import com.fennetia.fu.services.ui.mine.callback.ChangeUserInfoCallback
import com.fennetia.fu.services.utils.Constant
import com.hjq.toast.Toaster

import razerdp.basepopup.BasePopupWindow

class ChangeInfoPop(context: Context?, changeUserInfoCallback: ChangeUserInfoCallback) :
    BasePopupWindow(context) {

    private var binding: PopChangeInfoBinding? = null

    /**
     * Field label inserted into the empty-input toast; it stays empty until initTitle sets it.
     */
    private var title: String = ""

    private var changeUserInfoCallback: ChangeUserInfoCallback? = null

    init {
        this.changeUserInfoCallback = changeUserInfoCallback
        setContentView(createPopupById(R.layout.pop_change_info))
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    override fun onViewCreated(contentView: View) {
        binding = PopChangeInfoBinding.bind(contentView)
        binding!!.tvCancel.setOnClickListener { dismiss() }

        binding!!.tvSure.setOnClickListener {
            if (TextUtils.isEmpty(binding!!.etName.text.toString()))
                Toaster.show(context.getString(R.string.input, title))
            else {
                dismiss()
                changeUserInfoCallback?.onChangeUserInfo(binding!!.etName.text.toString())
            }
        }
    }

    fun initName(name: String) {
        binding!!.etName.setText(name)
        showPopupWindow()
    }

    fun initEdit(canChinese: Boolean) {
        if (!canChinese)
            // The field gets Constant's input filter only when canChinese is false.
            Constant.initEditPwdFilter(binding!!.etName)
    }



    fun initTitle(title: String) {
        this.title = title
        binding!!.tvTitle.text = context.getString(R.string.edit, title)
        binding!!.etName.hint = context.getString(R.string.input, title)
    }

    /**
     * Overwrites the title text and both button labels with literal strings.
     */
    fun initPopView(title: String, cancel: String, sure: String) {
        binding!!.tvTitle.text = title
        binding!!.tvCancel.text = cancel
        binding!!.tvSure.text = sure
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
