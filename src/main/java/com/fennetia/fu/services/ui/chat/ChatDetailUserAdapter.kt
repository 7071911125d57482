/*
 * Turns a list of ClientUserFieldBean into form rows and writes what the user enters or picks back
 * into each bean's fieldValue. The view-type callback sends fields typed "SELECT" or
 * "SELECT_LOCATION" to a tap-to-pick row and all others to a text-entry row, and the two
 * registered listeners create and bind the matching holder. Text rows copy each change into the
 * bean through a watcher kept on the holder. Pick rows show the label for the stored key and, on
 * tap, open either a shared province, city and district picker or a bottom list built from the
 * field's options JSON. Location names and ids, both for showing and for picking, are parsed from
 * the "address_info" string in SPUtils.
 */
package com.fennetia.fu.services.ui.chat

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ItemChatDetailUserForEditBinding
import com.fennetia.fu.services.databinding.ItemChatDetailUserForSelectBinding
import com.fennetia.fu.services.ui.chat.bean.ClientUserFieldBean
import com.fennetia.fu.services.ui.chat.bean.ClientUserFieldBeans
import com.fennetia.fu.services.ui.mine.callback.BottomListSelectCallback
import com.fennetia.fu.services.ui.mine.widgets.BottomListSelectPop
import com.fennetia.fu.services.utils.ActivityManager
import com.fennetia.fu.services.utils.RxKeyboardTool
import com.fennetia.fu.services.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener
import com.lljjcoder.bean.CustomCityData
import com.lljjcoder.citywheel.CustomConfig
import com.lljjcoder.style.citycustome.CustomCityPicker

/**
 * Edits are written into the bean objects given here, so code holding those beans reads the user's
 * answers from them directly.
 */
class ChatDetailUserAdapter(data: List<ClientUserFieldBean>) :
    BaseMultiItemAdapter<ClientUserFieldBean>(data) {
    /**
     * One picker serves every location row. It is made with the adapter's context on the first
     * location tap, and each later tap reuses it after pointing its listener at the tapped field.
     */
    private var customPicker: CustomCityPicker? = null
    /**
     * Built once, on the first location tap. After that only its city data list is replaced, on
     * every tap, before the picker opens.
     */
    private var customConfig: CustomConfig? = null

    init {
        // Text rows: every field type other than the two select types lands here, including a null
        // or unknown type.
        addItemType(
            TYPE_INPUT,
            object : OnMultiItemAdapterListener<ClientUserFieldBean, InputVM> {
                // The watcher created below captures this bean, so this bind decides which bean
                // the field's typing updates until the holder is bound again.
                override fun onBind(holder: InputVM, position: Int, item: ClientUserFieldBean?) {
                    item?.let {
                        // Only "INPUT_NUMBER" switches to the numeric keyboard. Other types get the
                        // layout's text input type back, as the holder may have shown a number.
                        if ("INPUT_NUMBER" == it.fieldType) {
                            holder.binding.content.inputType = InputType.TYPE_CLASS_NUMBER
                        } else {
                            holder.binding.content.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        holder.binding.title.text = it.fieldName
                        // The hint is a fixed prompt followed by the field name, so a field named
                        // Phone shows 请输入Phone while it is empty.
                        holder.binding.content.hint = "请输入${it.fieldName}"
                        // The last bind's watcher is removed and the text set before this bind's
                        // watcher is attached, so showing the stored value writes into no bean:
                        // neither this one nor the one the holder showed before.
                        holder.watcher?.let { w -> holder.binding.content.removeTextChangedListener(w) }
                        holder.binding.content.setText(it.fieldValue)
                        holder.watcher = object :
                            TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) {

                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) {
                                // The whole current text replaces the value on each change, so
                                // deleting everything stores an empty string rather than keeping
                                // the last value.
                                it.fieldValue = s.toString()
                            }

                            override fun afterTextChanged(s: Editable?) {

                            }
                        }
                        // The watcher is kept on the holder so that the next bind can find it and
                        // remove it before reusing the view.
                        holder.binding.content.addTextChangedListener(holder.watcher)
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int,
                ): InputVM {
                    // The holder inflates its own binding from the parent's context without
                    // attaching it, because RecyclerView attaches item views itself.
                    return InputVM(parent)
                }
            })
        // Pick rows: their value changes only through the picker or the bottom list that a tap on
        // the content view opens.
        addItemType(
            TYPE_SELECT,
            object : OnMultiItemAdapterListener<ClientUserFieldBean, SelectVM> {
                override fun onBind(holder: SelectVM, position: Int, item: ClientUserFieldBean?) {
                    item?.let {
                        holder.binding.title.text = it.fieldName
                        holder.binding.content.hint = "请选择${it.fieldName}"
                        // The holder may have shown another field: its value and tap handler are
                        // cleared until this field's are set below.
                        holder.binding.content.text = ""
                        holder.binding.content.setOnClickListener(null)
                        // Location fields store a district id, and their label is rebuilt from the
                        // stored address data on each bind.
                        if ("SELECT_LOCATION" == it.fieldType) {
                            // With no stored value the lookup is skipped, and the cleared view
                            // shows the hint.
                            if (!TextUtils.isEmpty(it.fieldValue)) {
                                val listJson = SPUtils.getString("address_info")
                                val list = Gson().fromJson<ArrayList<CustomCityData>>(
                                    listJson,
                                    object : TypeToken<ArrayList<CustomCityData>>() {}.type
                                )
                                // Walks the province, city and district levels. When a district id
                                // equals the stored value, the three names are shown joined with
                                // no separator, e.g. A, B and C give ABC. With no match the view
                                // stays empty.
                                for (i in list.indices) {
                                    for (j in list[i].list.indices) {
                                        for (k in list[i].list[j].list.indices) {
                                            if (it.fieldValue == list[i].list[j].list[k].id) {
                                                holder.binding.content.text =
                                                    list[i].name + list[i].list[j].name + list[i].list[j].list[k].name
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                            // Hides the current activity's soft keyboard, if there is an activity,
                            // before the picker opens.
                            holder.binding.content.setOnClickListener { _ ->
                                ActivityManager.currentActivity()?.let {
                                    RxKeyboardTool.hideSoftInput(it)
                                }
                                // The config's styling is fixed, so it is built only once and kept
                                // for every later tap.
                                if (null == customConfig) {
                                    customConfig = CustomConfig.Builder()
                                        .title("选择省市区")//标题
                                        .titleTextColor("#333333")//标题文本颜色
                                        .titleBackgroundColor("#ffffff")//标题栏背景色
                                        .titleTextSize(16)//标题文字大小
                                        .confirTextColor("#037AFE")//确定按钮文字颜色
                                        .confirmTextSize(14)
                                        .cancelTextColor("#848484")//取消按钮文字颜色
                                        .cancelTextSize(14)
                                        .setLineColor("#eeeeee")//分割线颜色
                                        .setCustomItemLayout(R.layout.item_custome_city)//自定义Item的布局
                                        .setCustomItemTextViewId(R.id.item_custome_city_name_tv)//自定义Item布局里面的TextView id
                                        .visibleItemsCount(5)
                                        .provinceCyclic(false)
                                        .cityCyclic(false)
                                        .districtCyclic(false)
                                        .setCityWheelType(CustomConfig.WheelType.PRO_CITY_DIS)
                                        .build()
                                }
                                // The config is attached only when the picker is created. Later
                                // taps change that same config object's data instead.
                                if (null == customPicker) {
                                    customPicker = CustomCityPicker(context)
                                    customPicker?.setCustomConfig(customConfig)
                                }
                                // the picker is shared, so point it at the field that was clicked
                                customPicker?.setOnCustomCityPickerItemClickListener(object :
                                    OnCustomCityPickerItemClickListener() {
                                    override fun onSelected(
                                        p: CustomCityData?,
                                        c: CustomCityData?,
                                        d: CustomCityData?,
                                    ) {
                                        super.onSelected(p, c, d)
                                        holder.binding.content.text =
                                            "${p?.name}${c?.name}${d?.name}"
                                        // Only the district id is stored, which is the level the
                                        // bind-time lookup matches against. With no district, the
                                        // value becomes an empty string.
                                        it.fieldValue = d?.id ?: ""
                                    }
                                })
                                // The address list is parsed again from storage on every tap, so
                                // the picker offers whatever SPUtils holds at that moment.
                                customConfig?.setCityDataList(
                                    Gson().fromJson(
                                        SPUtils.getString("address_info"),
                                        object : TypeToken<ArrayList<CustomCityData?>?>() {}.type
                                    )
                                )
                                customPicker?.showCityPicker()
                            }
                        } else {
                            // Without options no tap handler is set, so the row shows only its
                            // hint and cannot be changed.
                            if (!TextUtils.isEmpty(it.options)) {
                                val data = ArrayList<String>()
                                val clientUserFieldBeans = Gson().fromJson<ClientUserFieldBeans>(
                                    it.options,
                                    object : TypeToken<ClientUserFieldBeans?>() {}.type
                                )
                                // Options are read in order and each value is appended to data. A
                                // position in the shown list therefore maps to the same position
                                // in clientUserFieldBeans. The option whose key equals the stored
                                // value supplies the label.
                                clientUserFieldBeans.forEach { c ->
                                    if (!TextUtils.isEmpty(it.fieldValue) && it.fieldValue == c.key)
                                        holder.binding.content.text = c.value
                                    data.add(c.value)
                                }
                                // The popup is built on the first tap after this bind and reused
                                // for later taps. Rebinding creates a new one with freshly parsed
                                // options.
                                val bottomListSelectPop: BottomListSelectPop by lazy(LazyThreadSafetyMode.NONE) {
                                    BottomListSelectPop(
                                        context,
                                        data,
                                        object : BottomListSelectCallback {
                                            override fun onBottomSelect(position: Int) {
                                                // The key is stored while the value is shown, e.g.
                                                // choosing the second entry stores
                                                // clientUserFieldBeans[1].key.
                                                it.fieldValue = clientUserFieldBeans[position].key
                                                holder.binding.content.text = data[position]
                                            }
                                        })
                                }
                                holder.binding.content.setOnClickListener { _ ->
                                    ActivityManager.currentActivity()?.let {
                                        RxKeyboardTool.hideSoftInput(it)
                                    }
                                    bottomListSelectPop.showPopupWindow()
                                }
                            }
                        }
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int,
                ): SelectVM {
                    return SelectVM(parent)
                }
            })
        onItemViewType(object :
            OnItemViewTypeListener<ClientUserFieldBean> {
            override fun onItemViewType(position: Int, list: List<ClientUserFieldBean>): Int {
                // Only these two exact strings choose the pick row. Any other value, null
                // included, falls to the text row.
                return if ("SELECT" == list[position].fieldType || "SELECT_LOCATION" == list[position].fieldType) {
                    TYPE_SELECT
                } else {
                    TYPE_INPUT
                }
            }

        })
    }

    companion object {
        /**
         * These ids only need to differ, since they are the keys under which the two row listeners
         * are registered.
         */
        private const val TYPE_INPUT = 0
        private const val TYPE_SELECT = 1
    }

    // 输入框
    class InputVM constructor(parent: ViewGroup,
                              val binding: ItemChatDetailUserForEditBinding = ItemChatDetailUserForEditBinding.inflate(
                                  LayoutInflater.from(parent.context), parent, false)
    ) :
        RecyclerView.ViewHolder(binding.root) {
        // 本次绑定的输入监听，换绑其他字段前移除
        var watcher: TextWatcher? = null
    }

    // 选择
    class SelectVM constructor(parent: ViewGroup,
                               val binding: ItemChatDetailUserForSelectBinding = ItemChatDetailUserForSelectBinding.inflate(
                                   LayoutInflater.from(parent.context), parent, false)
    ) :
        RecyclerView.ViewHolder(binding.root)
}
