package com.fennetia.fu.services.http.base

import java.io.Serializable

/**
 * The server's envelope {"code", "msg", "data"}; code 200 is success. BaseRepository turns each
 * reply into one of the four outcomes below, and parseData dispatches on them.
 */
open class ApiResponse<out T>(
    open val data: T? = null,
    open val code: Int? = null,
    open val msg: String? = null,
) : Serializable {

    val isSuccess: Boolean
        get() = code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = 200
    }
}

// 成功且有数据
class ApiSuccessResponse<out T>(val response: T) : ApiResponse<T>(data = response, code = SUCCESS_CODE)

// 成功但没有数据
class ApiEmptyResponse<out T> : ApiResponse<T>(code = SUCCESS_CODE)

// 服务器返回的失败
class ApiFailedResponse<out T>(code: Int?, msg: String?) : ApiResponse<T>(code = code, msg = msg)

// 请求异常
class ApiErrorResponse<out T>(val throwable: Throwable) : ApiResponse<T>(msg = throwable.message)
