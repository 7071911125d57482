package com.fennetia.fu.services.http.base

import android.content.Intent
import com.fennetia.fu.services.ui.main.LoginActivity
import com.fennetia.fu.services.utils.ActivityManager
import com.fennetia.fu.services.utils.Constant
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger

/**
 * Dispatches one of the four result callbacks by response subtype (none for a plain ApiResponse),
 * unless code is 999.
 */
fun <T : Any> ApiResponse<T>.parseData(listenerBuilder: ResultBuilder<T>.() -> Unit) {
//    登录过期：code=999
    val builder = ResultBuilder<T>().apply { listenerBuilder() }
    // On 999 no result callback runs; stored data is cleared before opening the login screen.
    if (code==999){
        Toaster.show(msg)
        Constant.clearAllDataForOut()
        Logger.e(ActivityManager.currentActivity().toString())
        ActivityManager.currentActivity()?.startActivity(Intent(ActivityManager.currentActivity(),LoginActivity::class.java))
    }else{
        when (this) {
            is ApiSuccessResponse -> builder.onSuccess(response)
            is ApiEmptyResponse -> builder.onDataEmpty()
            is ApiFailedResponse -> builder.onFailed(code, msg)
            is ApiErrorResponse -> builder.onError(throwable)
        }
    }
    // Runs on every path, including the 999 branch.
    builder.onComplete()
}

/**
 * The callbacks of one request, set by assignment (onSuccess = {}), by call (onSuccess {}) or by
 * setter (setOnSuccess {}). A failure or an error shows its message unless the caller replaces it.
 */
class ResultBuilder<T> {
    var onSuccess: (data: T?) -> Unit = {}
    var onDataEmpty: () -> Unit = {}
    var onFailed: (code: Int?, msg: String?) -> Unit = { _, msg -> Toaster.show(msg) }
    var onError: (e: Throwable) -> Unit = { e -> Toaster.show(e.message ?: "网络异常") }
    var onComplete: () -> Unit = {}

    fun onSuccess(block: (data: T?) -> Unit) { onSuccess = block }
    fun onDataEmpty(block: () -> Unit) { onDataEmpty = block }
    fun onComplete(block: () -> Unit) { onComplete = block }

    @JvmName("setOnSuccessBlock")
    fun setOnSuccess(block: (data: T?) -> Unit) { onSuccess = block }
    @JvmName("setOnDataEmptyBlock")
    fun setOnDataEmpty(block: () -> Unit) { onDataEmpty = block }
    @JvmName("setOnFailedBlock")
    fun setOnFailed(block: (code: Int?, msg: String?) -> Unit) { onFailed = block }
    @JvmName("setOnErrorBlock")
    fun setOnError(block: (e: Throwable) -> Unit) { onError = block }
    @JvmName("setOnCompleteBlock")
    fun setOnComplete(block: () -> Unit) { onComplete = block }
}
