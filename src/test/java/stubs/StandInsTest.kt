/*
 * Drives the app's sign-in paths through FirebaseAuthSource and checks what the backend and chat
 * socket servers then allow. setUp clears earlier sign-in state, starts the chat server before the
 * backend that relays to it, and registers one phone account with its code and the client record
 * it maps to; tearDown closes both servers. sendCode and call are the two helpers every test goes
 * through: one gets a verification id or a failure from the phone flow, the other sends raw JSON
 * to the backend with an optional bearer token. Later steps in a test depend on earlier ones: a
 * token only carries the userId claim after setup and a forced refresh.
 */
package stubs

import android.os.Looper
import com.google.firebase.auth.AuthAccounts
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.FirebaseException
import api.FirebaseAuthSource
import api.UploadService
import io.socket.client.IO
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The sign-in flow of LoginFragment and LoginViewModel (phone code, token, attemptFirebaseSetup,
 * refreshed token with the userId claim) through the app's FirebaseAuthSource against the sign-in,
 * backend and chat socket stand-ins, with the socket.io client the app uses. The app's CoPilotApi
 * and ChatSocketViewModel take over from the plain OkHttp and socket.io calls once they compile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StandInsTest {
    private val phone = "15550001111"
    private val chat = ChatSocketServer()
    /**
     * The backend gets the chat server so that posted or updated messages are emitted to both
     * participants' sockets.
     */
    private val backend = BackendServer(chat)
    private val http = OkHttpClient()
    private val authSource = FirebaseAuthSource()

    @Before
    fun setUp() {
        AuthAccounts.reset()
        authSource.signOut()
        chat.start()
        backend.start()
        // The valid code is 123456; wrongCodeOrUnknownNumberIsRefused tries 654321 against it.
        AuthAccounts.addPhoneAccount(phone, "123456")
        // The backend normalizes the login by trimming, lowercasing and dropping a leading "+", so
        // both "+15550001111" and "15550001111" find client-1 at setup.
        backend.addClient(phone, mapOf("user_id" to "client-1", "trainer_id" to "coach-1", "first_name" to "Ana"))
    }

    @After
    fun tearDown() {
        backend.close()
        chat.close()
    }

    /**
     * Returns the verification id on success or the failure; exactly one is expected to be set,
     * and an unknown number leaves the id null.
     */
    private fun sendCode(number: String): Pair<String?, FirebaseException?> {
        var verificationId: String? = null
        var failure: FirebaseException? = null
        val options = PhoneAuthOptions.newBuilder(FirebaseAuthSource.getAuth())
            .setPhoneNumber(number)
            .setTimeout(60L, TimeUnit.SECONDS)
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) {
                    verificationId = id
                }
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
                override fun onVerificationFailed(e: FirebaseException) {
                    failure = e
                }
            })
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
        // Idling the main looper lets any callbacks posted to it run before the two variables are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return verificationId to failure
    }

    /**
     * Answers the status code and body text; a null token sends no authorization header, which the
     * backend answers with 401, and a null body suits GET.
     */
    private fun call(method: String, path: String, token: String?, body: String? = null): Pair<Int, String> {
        val request = Request.Builder().url(backend.baseUrl() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("authorization", "Bearer $it") } }
            .build()
        // use closes the response once its body has been read.
        http.newCall(request).execute().use { return it.code to it.body!!.string() }
    }

    @Test
    fun wrongCodeOrUnknownNumberIsRefused() {
        val (id, _) = sendCode(phone)
        val task = authSource.signInWithCredential(PhoneAuthProvider.getCredential(id!!, "654321"))
        assertFalse(task.isSuccessful)
        assertTrue(task.exception is FirebaseAuthInvalidCredentialsException)
        assertNull(authSource.getCurrentUser())

        // A number with no registered account gets no code, only an invalid-credentials failure.
        val (unknownId, failure) = sendCode("15559999999")
        assertNull(unknownId)
        assertTrue(failure is FirebaseAuthInvalidCredentialsException)
        assertEquals(401, call("GET", "/clients/client-1", null).first)
    }

    @Test
    fun emailLinkSignsInAndAForgedLinkIsRefused() {
        AuthAccounts.addEmailAccount("ana@example.com")
        assertTrue(authSource.sendSignInLink("ana@example.com").isSuccessful)
        val link = AuthAccounts.lastLinkSentTo("ana@example.com")!!
        assertTrue(authSource.isSignInLink(link))
        // Keeps the link up to its oobCode parameter and swaps in another value, so only the code
        // differs from the real link.
        val forged = link.substringBefore("oobCode=") + "oobCode=guess"
        assertFalse(authSource.signInWithEmailLink("ana@example.com", forged).isSuccessful)
        assertNull(authSource.getCurrentUser())
        assertTrue(authSource.signInWithEmailLink("ana@example.com", link).isSuccessful)
        assertEquals("ana@example.com", authSource.getCurrentUser()!!.email)
    }

    @Test
    fun signedInClientIsSetUpAndChatsThroughBackendAndSocket() {
        val (id, _) = sendCode(phone)
        val user = (authSource.signInWithCredential(PhoneAuthProvider.getCredential(id!!, "123456")).result as AuthResult).user
        assertEquals(phone, authSource.getCurrentUser()!!.phoneNumber)

        // A fresh account's token has no userId claim until setup; the cached token keeps its claims.
        val first = user.getIdToken(false).result
        assertNull(first.claims["userId"])
        // Without the userId claim the backend knows the caller but not the client, so it answers
        // 403 instead of 401.
        assertEquals(403, call("GET", "/clients/client-1", first.token).first)
        // The backend matches this login against the token's phone_number or email claim before it
        // sets the userId custom claim for the token's subject.
        val setup = call("POST", "/clients/attemptFirebaseSetup", first.token, """{"emailOrPhoneNumber":"+$phone"}""")
        assertEquals("client-1", JSONObject(setup.second).getString("userId"))
        // getIdToken(false) returns the cached token, so the claim set at setup is absent until
        // getIdToken(true) forces a refresh.
        assertNull(user.getIdToken(false).result.claims["userId"])
        val token = user.getIdToken(true).result.token
        assertEquals("client-1", user.getIdToken(false).result.claims["userId"])
        assertEquals("Ana", JSONObject(call("GET", "/clients/client-1", token).second).getString("first_name"))
        // Another client's record is refused even with a valid token, because the path's id must
        // equal the userId claim.
        assertEquals(403, call("GET", "/clients/client-2", token).first)

        // The socket registers the user; a posted message arrives as newMessage and is listed.
        val arrived = CountDownLatch(1)
        var received: JSONObject? = null
        // Restricts the client to the websocket transport.
        val socket = IO.socket(chat.url(), IO.Options().apply { transports = arrayOf("websocket") })
        socket.on("connect") { socket.emit("registerUser", JSONObject().put("user_id", "client-1")) }
        socket.on("newMessage") { args -> received = args[0] as JSONObject; arrived.countDown() }
        socket.connect()
        val deadline = System.currentTimeMillis() + 10000
        // Waits up to ten seconds for registerUser to reach the server; a message posted before
        // that could be emitted with no socket registered for client-1, and the latch would time
        // out.
        while ("client-1" !in chat.registeredUsers() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val sent = JSONObject(call("POST", "/messages", token, """{"to_id":"coach-1","type":"text","text":"Leg day done"}""").second)
            .getJSONObject("message")
        assertTrue(arrived.await(10, TimeUnit.SECONDS))
        socket.close()
        assertEquals(sent.getString("message_id"), received!!.getString("message_id"))
        assertEquals("client-1", received!!.getString("from_id"))
        // With neither before_date nor after_date the backend answers the latest 25 messages,
        // oldest first; only one exists here, so index 0 is it.
        val listed = org.json.JSONArray(call("POST", "/chats/messages", token, """{"to_id":"coach-1","from_id":"client-1"}""").second)
        assertEquals("Leg day done", listed.getJSONObject(0).getString("text"))

        // A goal saved (from one of the user's templates) is the goal the user record reads back.
        backend.putDocument("client-1", "goalTemplates", mapOf("goal_templates" to listOf(mapOf("id" to "t1", "name" to "Run 5k"))))
        val goal = JSONObject(call("POST", "/goals", token, """{"name":"Run 5k","goal_template_id":"t1"}""").second).getJSONObject("goal")
        // The backend also stores the new goal on the user record, which the next GET returns.
        assertEquals(goal.getString("id"), JSONObject(call("GET", "/clients/client-1", token).second).getJSONObject("goal").getString("id"))

        authSource.signOut()
        assertNull(authSource.getCurrentUser())
    }

    @Test
    fun appUploadServiceStoresBytesAtPresignedUrl() {
        val (id, _) = sendCode(phone)
        val user = (authSource.signInWithCredential(PhoneAuthProvider.getCredential(id!!, "123456")).result as AuthResult).user
        // The phone is sent without "+" here; normalization makes it match just as in the other
        // test.
        call("POST", "/clients/attemptFirebaseSetup", user.getIdToken(false).result.token, """{"emailOrPhoneNumber":"$phone"}""")
        val token = user.getIdToken(true).result.token
        val url = JSONObject(call("POST", "/upload/createUrl", token, """{"content_type":"image/jpeg"}""").second).getString("url")

        // Sets the API and upload URL system properties to this server so the Retrofit base URL
        // below resolves to it.
        backend.pointAppAt()
        val uploads = Retrofit.Builder().baseUrl(System.getProperty(BackendServer.UPLOAD_URL_PROPERTY)!!).build()
            .create(UploadService::class.java)
        val bytes = byteArrayOf(1, 2, 3, 4)
        val response = runBlocking { uploads.uploadFile("image/jpeg", url, bytes.toRequestBody("image/jpeg".toMediaType())) }
        assertTrue(response.isSuccessful)
        // uploadedAt reads the bytes stored under the URL's key, the path segment after "uploads".
        assertTrue(bytes.contentEquals(backend.uploadedAt(url)))
        // A signature that does not match the one computed for the key fails the upload check, so
        // the backend answers 403 before storing anything.
        val forged = runBlocking { uploads.uploadFile("image/jpeg", url.substringBefore("?") + "?signature=0", bytes.toRequestBody()) }
        assertEquals(403, forged.code())
    }
}
