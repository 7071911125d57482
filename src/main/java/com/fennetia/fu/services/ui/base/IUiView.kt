package com.fennetia.fu.services.ui.base

import androidx.lifecycle.LifecycleOwner

/**
 * What the request helpers need from a host: a lifecycle for their coroutines and a loading state.
 */
interface IUiView : LifecycleOwner {
    fun showLoading()
    fun dismissLoading()
}
