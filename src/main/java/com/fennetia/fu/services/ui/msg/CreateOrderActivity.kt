/*
 * Builds an order-creation screen opened through start. Clicks from the form views wired in
 * initListener all reach the one onClick, which dispatches by view id. The end-time view opens a
 * wheel date picker and reports the picked year, month and day in a toast.
 */
package com.fennetia.fu.services.ui.msg

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ActivityCreateOrderLayoutBinding
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.hjq.toast.Toaster

class CreateOrderActivity: BaseBindingActivity<ActivityCreateOrderLayoutBinding>(), View.OnClickListener {
    companion object{
        /**
         * Puts no extras on the intent, so the screen starts with nothing passed in.
         */
        fun start(context:Context){
            context.startActivity(Intent(context, CreateOrderActivity::class.java))
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
          R.id.tv_select_end_time -> selectEndTime()
        }
    }

    private fun  selectEndTime(){
        val picker = DatePicker(this);
        picker.wheelLayout.setResetWhenLinkage(false);
        // The picked date is only shown in the toast; no field of this activity stores it.
        picker.setOnDatePickedListener { year, month, day ->
            Toaster.show("选择的日期:----$year--$month--$day");
        }
        picker.setTitle("选择截止日期");
        picker.show();
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        binding.tvSelectOrderType.setOnClickListener(this)
        binding.tvSelectAcceptKf.setOnClickListener(this)
        binding.tvSelectCopyKf.setOnClickListener(this)
        binding.tvSelectEndTime.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.tvCommit.setOnClickListener(this)
    }

    override fun initData() {
    }

}
