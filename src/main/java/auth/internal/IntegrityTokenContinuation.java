/*
 * Continues a task whose result carries a Play Integrity cloud project number. It stores that
 * number on an ExerciseRoutes owner, hashes the nonce, and asks the IntegrityManager for a token
 * bound to both. Both branches of then return a Task, so the caller gets a further asynchronous
 * step rather than a plain value.
 */
package auth.internal;

import android.util.Base64;

import com.google.android.gms.internal.firebase_auth_api.zzafi;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class IntegrityTokenContinuation implements Continuation {
    private final String nonce;
    private final IntegrityManager integrityManager;
    private final ExerciseRoutes owner;

    IntegrityTokenContinuation(ExerciseRoutes owner, String nonce, IntegrityManager integrityManager) {
        this.nonce = nonce;
        this.integrityManager = integrityManager;
        this.owner = owner;
    }

    @Override
    public final Object then(Task task) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // A failed lookup is passed on unchanged through Tasks.forException, so no token request
        // is made.
        if (!task.isSuccessful()) {
            io.sentry.android.core.o0_2.d(ExerciseRoutes.getLogTag(), "Problem retrieving Play Integrity producer project:  " + task.getException().getMessage());
            return Tasks.forException(task.getException());
        }
        ExerciseRoutes.setProjectNumber(this.owner, ((zzafi) task.getResult()).zza());
        // SHA-256 gives 32 bytes, and flags 11 (URL_SAFE, NO_WRAP and NO_PADDING) turn them into
        // 43 characters with no padding or line break.
        byte[] encode = Base64.encode(MessageDigest.getInstance("SHA-256").digest(this.nonce.getBytes("UTF-8")), 11);
        // The zza() string is parsed with Long.parseLong, so anything but a decimal long throws
        // NumberFormatException here, after the owner has already been given the value.
        return this.integrityManager.requestIntegrityToken(IntegrityTokenRequest.builder().setCloudProjectNumber(Long.parseLong(((zzafi) task.getResult()).zza())).setNonce(new String(encode)).build());
    }
}
