/*
 * Forwards city-data requests to a lazily created ApiRepository and returns its response
 * unchanged.
 */
package com.fennetia.fu.services.vm

import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiResponse
import com.fennetia.fu.services.model.CityBean

/**
 * 主页面 ViewModel
 * 处理城市数据获取
 */
class MainViewModel : BaseViewModel() {
    private val repository: ApiRepository by lazy {
        ApiRepository()
    }

  /**
   * The level value is passed through without any check.
   */
  suspend fun getCityData(level: Int): ApiResponse<CityBean> {
        return repository.getCityData(level)
    }
}
