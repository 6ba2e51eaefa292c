/*
 * Retrofit endpoint that PUTs a body to a URL given per call, with its Content-Type header set by
 * the caller.
 */
package api

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

interface UploadService {
    @PUT
    suspend fun uploadFile(
        @Header("Content-Type") contentType: String,
        @Url uploadUrl: String,
        @Body body: RequestBody
    ): Response<Unit>
}
