package com.fennetia.fu.services.http.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fennetia.fu.services.ui.base.IUiView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Request helpers for screens and views (IUiView). Each runs in the host's lifecycle scope on the
 * main thread; the "Collect" forms hand the reply to parseData with the caller's callbacks.
 */

// 请求并处理结果，不显示加载框
@JvmName("launchAndCollectOn")
fun <T : Any> launchAndCollect(
    host: IUiView,
    request: suspend () -> ApiResponse<T?>?,
    action: ResultBuilder<T>.() -> Unit
): Job = host.lifecycleScope.launch {
    request().parse(action)
}

fun <T : Any> IUiView.launchAndCollect(
    request: suspend () -> ApiResponse<T?>?,
    control: ResultBuilder<T>.() -> Unit
): Job = launchAndCollect(this, request, control)

// 请求并处理结果，请求期间显示加载框
@JvmName("launchWithLoadingAndCollectOn")
fun <T : Any> launchWithLoadingAndCollect(
    host: IUiView,
    request: suspend () -> ApiResponse<T?>?,
    action: ResultBuilder<T>.() -> Unit
): Job = host.lifecycleScope.launch {
    host.showLoading()
    val response = try {
        request()
    } finally {
        host.dismissLoading()
    }
    response.parse(action)
}

fun <T : Any> IUiView.launchWithLoadingAndCollect(
    request: suspend () -> ApiResponse<T?>?,
    action: ResultBuilder<T>.() -> Unit
): Job = launchWithLoadingAndCollect(this, request, action)

// 显示加载框执行，结果由调用方自行处理（例如写入 StateFlow）
fun IUiView.launchWithLoading(block: suspend () -> Unit): Job = lifecycleScope.launch {
    showLoading()
    try {
        block()
    } finally {
        dismissLoading()
    }
}

// 不显示加载框执行
fun IUiView.launchWithoutLoading(block: suspend () -> Unit): Job = lifecycleScope.launch {
    block()
}

/**
 * Collects a view model's reply flow while the owner is at least [state]; each value goes through
 * parseData, the initial empty ApiResponse included (only onComplete runs for it).
 */
fun <T : Any> Flow<ApiResponse<T?>?>.collectIn(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    action: ResultBuilder<T>.() -> Unit
): Job = owner.lifecycleScope.launch {
    owner.repeatOnLifecycle(state) {
        collect { it.parse(action) }
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T : Any> ApiResponse<T?>?.parse(action: ResultBuilder<T>.() -> Unit) {
    (this ?: ApiResponse()).let { (it as ApiResponse<T>).parseData(action) }
}
