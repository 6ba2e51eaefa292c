/*
 * Stamps the key on each request the OkHttp client sends; header() replaces any x-api-key the
 * request already carries instead of adding a second one.
 */
package api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's API key with every request, in the x-api-key header.
 */
class ApiKeyInterceptor(private val apiKey: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("x-api-key", apiKey).build())
}
