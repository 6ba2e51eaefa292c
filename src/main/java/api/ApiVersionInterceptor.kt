/*
 * Adds a fixed accept-version header to each request before passing it on down the OkHttp chain.
 */
package api

import okhttp3.Interceptor
import okhttp3.Response

class ApiVersionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("accept-version", "2024-04-09")
            .build()
        return chain.proceed(request)
    }

    companion object

}
