/*
 * Interceptor that remembers the last bearer token seen; requests without an Authorization header
 * leave the stored token unchanged.
 */
package api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the ID token of the last request that carried one, for code that needs it outside a
 * request; requests pass through unchanged (AuthInterceptor adds the token).
 */
class TokenStore : Interceptor {
    @Volatile
    var token: String? = null
        private set

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The header is read from the response's request, so a header added later in the chain
        // counts; a value without the Bearer prefix is kept whole.
        response.request.header("Authorization")?.let { token = it.removePrefix("Bearer ") }
        return response
    }
}
