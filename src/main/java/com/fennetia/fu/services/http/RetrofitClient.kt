package com.fennetia.fu.services.http

import com.fennetia.fu.services.http.base.BaseRetrofitClient
import com.fennetia.fu.services.utils.ServerConfig
import okhttp3.OkHttpClient

object RetrofitClient : BaseRetrofitClient() {

    override fun handleBuilder(builder: OkHttpClient.Builder) {

    }

    /**
     * Built once on first access, against BASE_RELEASE_URL unless the app.api.url setting
     * (ServerConfig) overrides it; handleBuilder adds nothing.
     */
    val service: ApiService by lazy {
        getService(ApiService::class.java, ServerConfig.apiUrl(ApiService.BASE_RELEASE_URL))
    }
}
