package com.fennetia.fu.services.http.base

import kotlin.coroutines.cancellation.CancellationException

open class BaseRepository {

    /**
     * Runs one request and sorts its reply: data -> ApiSuccessResponse, null data or an empty list
     * -> ApiEmptyResponse, another code -> ApiFailedResponse, an exception -> ApiErrorResponse.
     */
    suspend fun <T> executeHttp(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        val response = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return ApiErrorResponse(e)
        }
        if (!response.isSuccess) {
            return ApiFailedResponse(response.code, response.msg)
        }
        val data = response.data
        return if (data == null || (data is Collection<*> && data.isEmpty())) {
            ApiEmptyResponse()
        } else {
            ApiSuccessResponse(data)
        }
    }
}
