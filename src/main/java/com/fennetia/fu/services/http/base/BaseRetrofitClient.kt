package com.fennetia.fu.services.http.base

import com.fennetia.fu.services.utils.Constant
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseRetrofitClient {

    /**
     * One client for every service. Each request carries the logged-in staff's token in the
     * "token" header, which is how the server knows who asks (logout, noticeConfig...).
     */
    private val client: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = Constant.getLoginInfo()?.token
                val request = if (token.isNullOrEmpty()) chain.request()
                else chain.request().newBuilder().header("token", token).build()
                chain.proceed(request)
            }
        handleBuilder(builder)
        builder.build()
    }

    /**
     * Lets a subclass add to the client before it is built.
     */
    open fun handleBuilder(builder: OkHttpClient.Builder) {}

    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S {
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }

    companion object {
        private const val TIME_OUT = 15L
    }
}
