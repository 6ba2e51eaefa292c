/*
 * Wraps one process-wide FirebaseAuth instance held in the companion object, so every
 * FirebaseAuthSource and every getAuth() caller share the same sign-in state. The methods forward
 * to that instance to read the current user, check and send email sign-in links, sign in with a
 * link or credential, sign out, and force a token refresh. Most return the Firebase Task without
 * waiting, which leaves completion and errors to the caller. Only refreshToken suspends until its
 * task finishes.
 */
package api

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.tasks.await
import logging.AppLogger

class FirebaseAuthSource{
    companion object {
        /**
         * Created once, when the companion object is first loaded, and never replaced afterwards.
         */
        private val firebaseAuth = FirebaseAuth.getInstance()

        fun getAuth(): FirebaseAuth {
            return firebaseAuth
        }
    }

    fun getCurrentUser(): FirebaseUser? {
        return firebaseAuth.currentUser
    }

    fun isSignInLink(emailLink: String): Boolean{
        return firebaseAuth.isSignInWithEmailLink(emailLink)
    }

    fun signOut(){
        firebaseAuth.signOut()
    }

    /**
     * Passing true to getIdToken forces a new token from the server even when the cached one is
     * still valid. With no signed-in user the safe-call chain yields null, so the method returns
     * at once without awaiting anything.
     */
    suspend fun refreshToken() {
        AppLogger.debug("Refreshing Firebase token. Current token: ${getCurrentUser()?.getIdToken(false)}")
        getCurrentUser()?.getIdToken(true)?.addOnCompleteListener {
            AppLogger.debug("Done refreshing Firebase token. New token: ${getCurrentUser()?.getIdToken(false)}")
        }?.await()
    }

    fun sendSignInLink(email: String): Task<Void> {
        // handleCodeInApp(true) makes the emailed link open in the app, and the false and null
        // arguments ask for no install prompt and no minimum app version.
        val actionCodeSettings = ActionCodeSettings.newBuilder()
            .setUrl("https://join.acme.example/verify-email")
            .setDynamicLinkDomain("link.acme.example")
            .setHandleCodeInApp(true)
            .setAndroidPackageName("com.acme.app", false, null)
            .build()
        return firebaseAuth.sendSignInLinkToEmail(email, actionCodeSettings)
    }

    fun signInWithEmailLink(email: String, emailLink: String): Task<*> {
        return firebaseAuth.signInWithEmailLink(email, emailLink)
    }

    fun signInWithCredential(credential: AuthCredential): Task<*> {
        return firebaseAuth.signInWithCredential(credential)
    }

}
