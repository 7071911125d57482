/*
 * Builds a filter screen for message lists that runs in one of two modes chosen by the "type"
 * extra: 0 shows the source picker, 1 shows a visitor-name field. Click handlers update
 * selectIndex and the date millis, and updateCheckStatus redraws the five check icons and the
 * range label from selectIndex. onSure reads that state only when confirmed, turns it into extras
 * on a broadcast whose action depends on the mode, then closes the screen.
 */
package com.fennetia.fu.services.ui.msg

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ActivityMsgFilterLayoutBinding
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.utils.KeyBoardUtils
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.calendarpicker.core.DateUtils
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MsgFilterActivity:BaseBindingActivity<ActivityMsgFilterLayoutBinding>(), View.OnClickListener {
    /**
     * 0 means no custom range was picked. onSure sends empty date strings unless the custom range
     * (index 4) is selected.
     */
    private var endTimeInMillis: Long = 0L
    private var startTimeInMillis: Long = 0L
    /**
     * Chosen date option: -1 none, 0 to 3 for the ll_today, ll_yester_day, ll_7_day and ll_30_day
     * rows, 4 for the custom range. Quick rows toggle, so tapping the chosen row again returns to
     * -1.
     */
    private var selectIndex = -1
    /**
     * Stays -1 when the extra is missing, which hides both mode-specific views and takes the
     * history title and the history branch of onSure.
     */
    private var mType = -1
    companion object{
        fun start(context: Context,type: Int){
            val intent = Intent(context,MsgFilterActivity::class.java)
            intent.putExtra("type",type)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("type", -1)
        binding.tvAllMethod.visibility = if(mType == 0) View.VISIBLE else View.GONE
        binding.edtVisitorName.visibility = if(mType == 1) View.VISIBLE else View.GONE
        binding.titleView.setTitle(binding.titleView.context.getString(if (mType == 0) R.string
            .str_leave_msg else R.string.title_history))
    }

    override fun initListener() {
        binding.tvAllMethod.setOnClickListener(this)
        binding.llToday.setOnClickListener(this)
        binding.llYesterDay.setOnClickListener(this)
        binding.ll7Day.setOnClickListener(this)
        binding.ll30Day.setOnClickListener(this)
        binding.llBetwTime.setOnClickListener(this)
        binding.tvReset.setOnClickListener(this)
        binding.tvSure.setOnClickListener(this)
        // Hides the keyboard on the done action but returns false, so the editor's default
        // handling of the action still runs.
        binding.edtVisitorName.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyBoardUtils.hideKeyboard(this@MsgFilterActivity, binding.edtVisitorName)
            }
            false
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_all_method -> showMethodPicker()
            R.id.ll_betw_time -> showDatePicker()
            R.id.ll_today ->  selectDayType(0)
            R.id.ll_yester_day ->  selectDayType(1)
            R.id.ll_7_day ->  selectDayType(2)
            R.id.ll_30_day ->  selectDayType(3)
            R.id.tv_reset ->  resetSelect()
            R.id.tv_sure ->  onSure()
        }
    }

    private fun onSure(){
        // Source is -1 while the label still reads the all-methods string and 1 for anything else,
        // which from showMethodPicker can only be the website entry.
        val source = if(binding.tvAllMethod.text == resources.getString(R.string.str_all_methods))  -1 else 1
        // timeDiff is a day offset, so the ll_7_day row sends -7; the custom range and no
        // selection send null, leaving startTime and endTime to carry any range.
        val timeDiff = when(selectIndex){
            0 -> 0
            1 -> -1
            2 -> -7
            3 -> -30
            else -> null
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // The millis survive reset and quick-range picks, and opening the range picker seeds both
        // with now, so the dates are sent only while the custom range is selected.
        val startTime = if(selectIndex == 4 && startTimeInMillis != 0L){
            sdf.format(Date(startTimeInMillis))
        }else ""
        val endTime = if(selectIndex == 4 && endTimeInMillis != 0L){
            sdf.format(Date(endTimeInMillis))
        }else ""
        val intent = Intent()
        // Mode 0 sends the leave filter action with source, every other mode the history action
        // with the typed visitor name; the three time extras are added in both cases.
        intent.action = if(mType == 0) "com.df.leave.filter,data" else "com.df.history.filter,data"
        if(mType == 0) intent.putExtra("source",source) else intent.putExtra("visName",binding.edtVisitorName.text.toString())
        intent.putExtra("timeDiff",timeDiff)
        intent.putExtra("startTime",startTime)
        intent.putExtra("endTime",endTime)
        // The filter leaves only through this broadcast; nothing is returned through setResult.
        sendBroadcast(intent)
        finish()
    }

    private fun resetSelect(){
      binding.tvAllMethod.text = resources.getString(R.string.str_all_methods)
      binding.edtVisitorName.setText("")
      // -1 always leaves selectIndex at -1: both branches of toggleSelectIndex give -1 for it.
      selectDayType(-1)
    }

    /**
     * Shared by the quick rows, reset and the custom range: flips selectIndex first, then redraws
     * from the new value.
     */
    private fun selectDayType(type : Int){
        toggleSelectIndex(type)
        updateCheckStatus(binding.ivToday,binding.ivYesteroday,binding.ivNest7Day,binding.ivNest30Day,selectIndex)
    }

    private fun toggleSelectIndex(type : Int){
        // Tapping the current option clears it: selectIndex 2 with type 2 gives -1, while
        // selectIndex 2 with type 3 gives 3.
        selectIndex =  if(selectIndex == type)  -1  else   type
    }

    private fun updateCheckStatus(
        ivToday: ImageView,
        ivYesterday: ImageView,
        iv7Days: ImageView,
        iv30Days: ImageView,
        selectType: Int
    ) {
        // Each branch checks only the icon matching selectType and unchecks the rest; every branch
        // except 4 also clears the custom-range label, so picking a quick row wipes the shown
        // range.
        when (selectType) {
            -1 -> {
                changeImg(ivToday, -1)
                changeImg(ivYesterday, -1)
                changeImg(iv7Days, -1)
                changeImg(iv30Days, -1)
                changeImg(binding.ivCustTimeBetw, -1)
                binding.tvCustomSelectTime.text = ""
            }
            0 -> {
                changeImg(ivToday, 1)
                changeImg(ivYesterday, -1)
                changeImg(iv7Days, -1)
                changeImg(iv30Days, -1)
                changeImg(binding.ivCustTimeBetw, -1)
                binding.tvCustomSelectTime.text = ""
            }
            1 -> {
                changeImg(ivToday, -1)
                changeImg(ivYesterday, 1)
                changeImg(iv7Days, -1)
                changeImg(iv30Days, -1)
                changeImg(binding.ivCustTimeBetw, -1)
                binding.tvCustomSelectTime.text = ""
            }
            2 -> {
                changeImg(ivToday, -1)
                changeImg(ivYesterday, -1)
                changeImg(iv7Days, 1)
                changeImg(iv30Days, -1)
                changeImg(binding.ivCustTimeBetw, -1)
                binding.tvCustomSelectTime.text = ""
            }
            3 -> {
                changeImg(ivToday, -1)
                changeImg(ivYesterday, -1)
                changeImg(iv7Days, -1)
                changeImg(iv30Days, 1)
                changeImg(binding.ivCustTimeBetw, -1)
                binding.tvCustomSelectTime.text = ""
            }
            // The label is left alone here because the range listener in showDatePicker has just
            // written the picked range into it.
            4 -> {
                changeImg(ivToday, -1)
                changeImg(ivYesterday, -1)
                changeImg(iv7Days, -1)
                changeImg(iv30Days, -1)
                changeImg(binding.ivCustTimeBetw, 1)
            }
            else -> {
                changeImg(ivToday, -1)
                changeImg(ivYesterday, -1)
                changeImg(iv7Days, -1)
                changeImg(iv30Days, -1)
                changeImg(binding.ivCustTimeBetw, -1)
                binding.tvCustomSelectTime.text = ""
            }
        }
    }

    private fun changeImg(iv: ImageView, type: Int) {
        // Only 1 draws the checked image; every other value, including -1, draws the unchecked
        // one.
        iv.setImageResource(if (1 == type) R.mipmap.ic_ck_checked else R.mipmap.ic_ck_uncheck)
    }

    /**
     * The picked entry's text goes into tvAllMethod, which onSure later compares with the
     * all-methods string to derive source.
     */
    private fun showMethodPicker(){
        val picker = OptionPicker(this)
        picker.setData(resources.getString(R.string.str_all_methods),resources.getString(R.string.website))
        picker.setOnOptionPickedListener { pos, item ->
            binding.tvAllMethod.text = item.toString()
        }
        picker.show()
    }

    /**
     * Bounds the calendar from the month twelve months back to the month twelve months ahead, each
     * moved to its last day by DateUtils.maxDaysOfMonth; opened on the 10th of a month, both
     * bounds fall on the final day of that month one year earlier and one year later.
     */
    private fun showDatePicker(){
            val picker = CalendarPicker(this)
            val now = Date(System.currentTimeMillis())
            val minDateCalendar = DateUtils.calendar(now)
            minDateCalendar.add(Calendar.MONTH, -12)
            minDateCalendar.set(Calendar.DAY_OF_MONTH, DateUtils.maxDaysOfMonth(minDateCalendar.time))
            val minDate = minDateCalendar.time
            val maxDateCalendar = DateUtils.calendar(now)
            maxDateCalendar.time = now
            maxDateCalendar.add(Calendar.MONTH, 12)
            maxDateCalendar.set(Calendar.DAY_OF_MONTH, DateUtils.maxDaysOfMonth(maxDateCalendar.time))
            val maxDate = maxDateCalendar.time
            picker.setRangeDate(minDate, maxDate)
            // Both zero means no range was picked yet, so the calendar opens with today as a
            // one-day range; later openings show the stored range.
            if(startTimeInMillis == 0L && endTimeInMillis == 0L){
                startTimeInMillis = now.time
                endTimeInMillis = now.time
            }
            picker.setSelectedDate(startTimeInMillis,endTimeInMillis)
            // A picked range overwrites both millis and is shown as "(start~end)" in yyyy-MM-dd
            // form.
            picker.setOnRangeDatePickListener { startDate, endDate ->
                startTimeInMillis = startDate.time
                endTimeInMillis = endDate.time
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                val startText = sdf.format(startDate)
                val endText = sdf.format(endDate)
                val text = "($startText~$endText)"
                if (text.isNotEmpty()) {
                    binding.tvCustomSelectTime.text = text
                    binding.tvCustomSelectTime.visibility = View.VISIBLE
                    // Index 4 goes through the same path as the quick ranges, but a new range
                    // keeps it selected instead of toggling it off.
                    if (selectIndex != 4) selectDayType(4)
                }
            }
            picker.show()
        }
    override fun initData() {
    }
}
