package api

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import analytics.CrashlyticsHelper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Class that adds in the `Authorization` header for token authorization.
 */
class AuthInterceptor(
    private val coPilotCrashlyticsHelper: CrashlyticsHelper,
    private val firebaseAuthSource: FirebaseAuthSource
) : Interceptor {

    /**
     * Shared across requests; it stays empty until a token fetch succeeds, and on later failures
     * the last good value is reused only for the same user.
     */
    private var idToken = ""

    private var idTokenUid: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val currentUser = firebaseAuthSource.getCurrentUser()
        if (currentUser == null) {
            idToken = ""
            idTokenUid = null
        }
        currentUser?.let {
            // OkHttp interceptors are synchronous, so the suspending token fetch blocks this
            // network thread until it finishes or times out.
            runBlocking {
                idToken = try {
                    "Bearer ${requestIdToken(currentUser)}".also { idTokenUid = currentUser.uid }
                } catch (e: Exception) {
                    coPilotCrashlyticsHelper.recordException(e)
                    // Keeps the previous header value only when it belongs to this user; otherwise
                    // the header is empty.
                    if (idTokenUid == currentUser.uid) idToken else "" // return previous token if an exception occurs
                }
            }
        }
        // The header is added even with no signed-in user, carrying an empty value in that
        // case.
        val newRequest: Request = originalRequest
            .newBuilder()
            .addHeader("authorization", idToken.trim())
            .build()
        return chain.proceed(newRequest)
    }

    /**
     * Gives up after 60 seconds; the timeout exception is caught in intercept like any other
     * failure.
     */
    private suspend fun requestIdToken(user: FirebaseUser) = withTimeout(60000) {
        // Bridges the callback-based Task to a coroutine; exactly one of the three listeners
        // settles the continuation.
        suspendCancellableCoroutine<String?> { cont ->
            val idTokenTask = user.getIdToken(false)
            idTokenTask
                .addOnSuccessListener(TokenSuccessListener(cont)::handleResult)
                .addOnCanceledListener(TokenCancelListener(cont))
                .addOnFailureListener(TokenFailureListener(cont))
        }
    }

    private class TokenSuccessListener(private val cont: CancellableContinuation<String?>) {
        fun handleResult(result: GetTokenResult) {
            // The empty lambda is the cancellation handler, so nothing is released if the
            // coroutine was already cancelled.
            cont.resume(
                result.token.toString()
            ) { }
        }
    }

    private class TokenCancelListener(private val cont: CancellableContinuation<String?>) :
        OnCanceledListener {
        override fun onCanceled() {
            // Cancelling with a cause makes the suspended call throw that cause, which intercept
            // then records.
            cont.cancel(IllegalStateException("getIdToken canceled"))
            AppLogger.error("requestResult: getIdToken cancelled")
        }
    }

    private class TokenFailureListener(private val cont: CancellableContinuation<String?>) : OnFailureListener {
        override fun onFailure(error: Exception) {
            cont.cancel(error)
            AppLogger.error("requestResult: getIdToken failed")
        }
    }
}
