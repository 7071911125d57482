/*
 * Shows and saves the visitor's user-info form for the chat detail screen hosted by
 * ChatDetailActivity. Loading the form needs the city picker data to be cached under
 * "address_info" first, so initData fetches and caches that tree when it is missing before it
 * requests the user info. Save reads the edited fields back from the adapter and either creates or
 * updates the record, depending on whether a loaded record carried an id. Every failed request
 * toasts the message and closes the host activity.
 */
package com.fennetia.fu.services.ui.chat

import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennetia.fu.services.databinding.FragmentChatDetailUserBinding
import com.fennetia.fu.services.http.base.launchWithLoadingAndCollect
import com.fennetia.fu.services.ui.base.BaseBindingFragment
import com.fennetia.fu.services.ui.chat.bean.ClientUserCreateBean
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.utils.RxKeyboardTool
import com.fennetia.fu.services.utils.SPUtils
import com.fennetia.fu.services.vm.ChatDetailUserViewModel
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.lljjcoder.bean.CustomCityData

/**
 * The host must be ChatDetailActivity, because several methods cast requireActivity() to it and a
 * different host would throw ClassCastException.
 */
class ChatDetailUserFragment : BaseBindingFragment<FragmentChatDetailUserBinding>() {


    private val mViewModel by viewModels<ChatDetailUserViewModel>()
    /**
     * Set in initView. getAllData force-unwraps it, so saving before initView would throw.
     */
    private var chatDetailUserAdapter: ChatDetailUserAdapter? = null
    /**
     * Holds the loaded record's id. While it is null, beginSave creates a new record; once it is
     * set, saves update that record.
     */
    private var id :Int? = null
    override fun initView() {
        chatDetailUserAdapter = ChatDetailUserAdapter(ArrayList())
        binding.recycle.layoutManager = LinearLayoutManager(context)
        binding.recycle.adapter = chatDetailUserAdapter
    }

    override fun initData() {
        if (TextUtils.isEmpty(SPUtils.getString("address_info"))) {
            initCityData()
        } else {
            // Reads id, sessionId and visitorId from the host at request time, so the host must
            // have them ready before this fragment loads its data.
            launchWithLoadingAndCollect(this@ChatDetailUserFragment, {
                val activity = requireActivity() as ChatDetailActivity
                mViewModel.getClientUserInfo(
                    activity.id,
                    activity.sessionId,
                    activity.visitorId
                )
            }) {
                this.setOnSuccess {
                    if (it != null) {
                        // Passes 1 to the host when a record id exists and 0 when it does not, for
                        // example 0 for a visitor with no saved record yet.
                        id = it.id
                        (requireActivity() as ChatDetailActivity).changeSaveText(id?.run { 1 } ?: 0)

                        // Copies the list so hidden entries can be removed without changing the
                        // response object.
                        val ll = it.fieldList.toMutableList()

                        // Hidden fields are not shown in the list
                        ll.removeAll(ll.filter { it.isShow == 0 })

                        chatDetailUserAdapter?.submitList(ll)
                    }
                }

                this.setOnFailed { code, msg ->
                    Toaster.show(msg)
                    requireActivity().finish()
                }

                this.setOnError {
                    Toaster.show(it.message)
                    requireActivity().finish()
                }
            }
        }
    }


    /**
     * Runs only when the cache is empty. After it stores the tree, later calls to initData go
     * straight to the user-info request.
     */
    private fun initCityData() {
        launchWithLoadingAndCollect(this@ChatDetailUserFragment, {
            mViewModel.getCityData(3)
        }) {
            this.setOnSuccess {
                if (it != null) {
                    // Convert the province/city/area tree for the city picker and cache it
                    val list = ArrayList<CustomCityData>()
                    // Flattens three nested levels into the picker format. For example, one top
                    // item with 2 children that each have 3 children becomes one entry whose list
                    // holds 2 entries of 3 each.
                    it.forEach {
                        val data = CustomCityData(it.path, it.name)
                        val listChild = ArrayList<CustomCityData>()
                        it.items.forEach {
                            val dataChild = CustomCityData(it.path, it.name)
                            val listChildChild = ArrayList<CustomCityData>()
                            it.items.forEach {
                                listChildChild.add(CustomCityData(it.path, it.name))
                            }
                            dataChild.list = listChildChild
                            listChild.add(dataChild)
                        }
                        data.list = listChild
                        list.add(data)
                    }
                    // Storing the cache before loading user info means a failed user-info request
                    // still leaves the cache filled for the next attempt.
                    SPUtils.set("address_info", Gson().toJson(list))

                    // This is the same user-info request and handlers as the cached branch in
                    // initData.
                    launchWithLoadingAndCollect(this@ChatDetailUserFragment, {
                        val activity = requireActivity() as ChatDetailActivity
                        mViewModel.getClientUserInfo(
                            activity.id,
                            activity.sessionId,
                            activity.visitorId
                        )

                    }) {
                        this.setOnSuccess {
                            if (it != null) {
                                id = it.id
                                (requireActivity() as ChatDetailActivity).changeSaveText(id?.run { 1 } ?: 0)

                                val ll = it.fieldList.toMutableList()

                                ll.removeAll(ll.filter { it.isShow == 0 })

                                chatDetailUserAdapter?.submitList(ll)
                            }
                        }

                        this.setOnFailed { code, msg ->
                            Toaster.show(msg)
                            requireActivity().finish()
                        }

                        this.setOnError {
                            Toaster.show(it.message)
                            requireActivity().finish()
                        }
                    }
                }
            }

            // Without the city data the user info is not loaded, so a failed load shows the
            // message and closes the host activity, as a failed user-info load does.
            this.setOnError {
                Toaster.show(it.message)
                requireActivity().finish()
            }

            this.setOnFailed { code, msg ->
                Toaster.show(msg)
                requireActivity().finish()
            }
        }
    }


    fun beginSave(){
        // Hides the keyboard before the adapter's items are read.
        RxKeyboardTool.hideSoftInput(requireActivity())
       // Both branches build the same body and differ only in which ViewModel call they make.
       if (id == null){
           launchWithLoadingAndCollect(this@ChatDetailUserFragment, {
               val data = getAllData()
               mViewModel.createClientUser(
                   ClientUserCreateBean(
                       id,data,
                       (requireActivity() as ChatDetailActivity).sessionId,"",
                       Constant.loginInfo!!.tenantId,(requireActivity() as ChatDetailActivity).visitorId

                       )
               )

           }) {
               // Success is handled only through the empty-data callback. Calling initData reloads
               // the form, which can set id so that the next save updates instead of creating.
               this.setOnDataEmpty {
                   Toaster.show("保存成功！")
                   initData()
               }
           }
       }else{
           launchWithLoadingAndCollect(this@ChatDetailUserFragment, {
               val data = getAllData()
               mViewModel.changeClientUser(
                   ClientUserCreateBean(
                       id,data,
                       (requireActivity() as ChatDetailActivity).sessionId,"",
                       Constant.loginInfo!!.tenantId,(requireActivity() as ChatDetailActivity).visitorId

                   )
               )

           }) {
               this.setOnDataEmpty {
                   Toaster.show("修改成功！")
                   initData()
               }
           }
       }
    }

    /**
     * Collects every shown item's field and fieldValue. Hidden fields were removed from the
     * adapter, so they are not sent, and if two items share a field the later one's value wins.
     */
    private fun getAllData():MutableMap<String,String>{
        val map = HashMap<String,String>()
        chatDetailUserAdapter!!.items.forEach {
            map[it.field] = it.fieldValue
        }

        return map
    }

    /**
     * Loading indicators are delegated to the host activity so the host controls the loading UI.
     */
    override fun showLoading() {
        (requireActivity() as ChatDetailActivity).showLoading()
    }

    override fun dismissLoading() {
        (requireActivity() as ChatDetailActivity).dismissLoading()
    }
}
