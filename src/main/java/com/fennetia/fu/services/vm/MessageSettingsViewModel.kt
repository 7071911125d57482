/*
 * Forwards notification-setting changes to a lazily created ApiRepository and returns its response
 * unchanged.
 */
package com.fennetia.fu.services.vm

import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiResponse
import com.fennetia.fu.services.model.UserBean

/**
 * 消息设置页面 ViewModel
 * 处理通知设置相关业务逻辑
 */
class MessageSettingsViewModel : BaseViewModel() {
    private val repository: ApiRepository by lazy {
        ApiRepository()
    }

  /**
   * The three status integers reach the repository in this same order, with no checks here.
   */
  suspend fun changeNotificationSet(
        pushStatus: Int,
        backNoticeStatus: Int,
        vibrateStatus: Int
    ): ApiResponse<UserBean> {
        return repository.changeNotificationSet(pushStatus, backNoticeStatus, vibrateStatus)
    }
}
