package com.fennetia.fu.services.utils

/**
 * The backend's addresses, read in this one place: each is the address the code gives unless the
 * run sets the system property (app.api.url, app.socket.url, app.oss.endpoint, app.oss.url), as
 * the tests and the README run do to point the app at the replacement server.
 */
object ServerConfig {

    @JvmStatic
    fun apiUrl(codeDefault: String): String = System.getProperty("app.api.url") ?: codeDefault

    @JvmStatic
    fun socketUrl(codeDefault: String): String = System.getProperty("app.socket.url") ?: codeDefault

    @JvmStatic
    fun ossEndpoint(codeDefault: String): String = System.getProperty("app.oss.endpoint") ?: codeDefault

    // 上传后文件的访问地址前缀
    @JvmStatic
    fun ossUrl(codeDefault: String): String = System.getProperty("app.oss.url") ?: codeDefault
}
