/*
 * Wraps the outcome of a Retrofit call as Success, Loading or one of three error kinds, each
 * carrying either data or a message. safeApiCall runs the call and maps a successful response to
 * Success with its body, which may be null. Any other status is turned into an exception whose
 * message holds the status code and any parsed error body. The catch clauses then sort exceptions:
 * an unknown host becomes ConnectionError, JSON data problems become ParseError, and everything
 * else becomes GeneralError, each logged to the tracker and the app logger first.
 */
package api

import app.analytics.AnalyticsTracker
import com.zalvoza.core.data.model.ErrorBody
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.ensureActive
import logging.AppLogger
import org.koin.java.KoinJavaComponent.inject
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException
import kotlin.coroutines.coroutineContext

sealed class Resource<out T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T?) : Resource<T>(data = data) {
        /**
         * Equality depends only on data, so two Success objects with equal payloads compare equal;
         * a null payload hashes to 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Success<*>
            return data == other.data
        }

        override fun hashCode(): Int {
            return data?.hashCode() ?: 0
        }
    }

    /**
     * Only Success and GeneralError override equals, so Loading, ParseError and ConnectionError
     * instances compare by identity.
     */
    class Loading<T> : Resource<T>()
    class ParseError<T>(message: String) : Resource<T>(message = message)
    class ConnectionError<T>(message: String) : Resource<T>(message = message)
    class GeneralError<T>(message: String?) : Resource<T>(message = message) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as GeneralError<*>
            return message == other.message
        }

        override fun hashCode(): Int {
            return message?.hashCode() ?: 0
        }
    }

    companion object {
        /**
         * inject returns a Koin Lazy, so the tracker is resolved on the first getParser call, and
         * a missing binding fails there rather than at class load.
         */
        private val parserLazy = inject<AnalyticsTracker>(AnalyticsTracker::class.java)
        private fun getParser(): AnalyticsTracker = parserLazy.value

        private fun <T> parseError(e: JsonDataException): Resource<T> {
            AppLogger.logException(e)
            return ParseError("""Problem parsing returned JSON object: ${e.localizedMessage ?: e.toString()}""")
        }

        private fun <T> noConnectionError(e: UnknownHostException): Resource<T> {
            AppLogger.logException(e)
            return ConnectionError("Whoops, something's not working. Make sure you're connected to data or Wi-Fi!")
        }

        private fun <T> networkError(e: Exception): Resource<T> {
            AppLogger.logException(e)
            return GeneralError("""Network call has failed for a following reason: ${e.localizedMessage ?: e.toString()}""")
        }

        suspend fun <T> safeApiCall(
            call: suspend () -> Response<T>
        ): Resource<T> {
            return try {
                val response = call.invoke()
                if (response.isSuccessful) {
                    Success(response.body())
                } else {
                    // This is the fallback message, for example " 404 Not Found" with its leading
                    // space. When the error body parses, it is replaced with something like "HTTP
                    // 404: not_found No such item".
                    var errorMessage = " ${response.code()} ${response.message()}"
                    ErrorBody.fromJson(response.errorBody()?.string())?.let { errorBody ->
                        errorBody.message?.let { message ->
                            getParser().logMessage(message)
                        }
                        errorMessage =
                            "HTTP ${response.code()}: ${errorBody.error} ${errorBody.message}"
                    }
                    // This is a plain Exception, so it skips the HttpException clause and reaches
                    // the last catch, ending as a GeneralError with the "Network call has failed"
                    // prefix.
                    throw Exception(errorMessage, HttpException(response))
                }
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                getParser().logException(e)
                noConnectionError(e)
            } catch (e: JsonDataException) {
                e.printStackTrace()
                getParser().logException(e)
                parseError(e)
            } catch (e: HttpException) {
                e.printStackTrace()
                getParser().logException(e)
                networkError(e)
            } catch (e: Exception) {
                // Rethrows a CancellationException if the coroutine was cancelled, so cancellation
                // propagates to the caller instead of being turned into a GeneralError.
                coroutineContext.ensureActive()
                e.printStackTrace()
                getParser().logException(e)
                networkError(e)
            }
        }
    }
}
