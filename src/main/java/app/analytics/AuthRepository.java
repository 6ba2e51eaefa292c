/*
 * Puts callback-style methods over a Firebase auth data source: sign-in by credential or email
 * link, sending a sign-in link, reading the current user and signing out. Each async method starts
 * a Task on the source and attaches listeners. The listeners turn the outcome into a call on the
 * caller's success or failure lambda, passing a FirebaseUser or a message string. The static
 * helpers hold the listener bodies and run when the Task finishes, after the public method has
 * returned.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import api.FirebaseAuthSource;

import logging.AppLogger;

import com.zalvoza.lorlera.R;

public final class AuthRepository {
    /**
     * Each repository builds its own source, and it is the only state the class holds.
     */
    private FirebaseAuthSource dataSource = new FirebaseAuthSource();

    /**
     * Handles both outcomes for credential sign-in. A successful Task with a null result or a null
     * user calls neither lambda. A failed Task is logged, and onFailure gets the exception's
     * localized message only when an exception is present; a null message makes the not-null check
     * throw instead of reaching the lambda.
     */
    private static final void onCredentialSignInComplete(Function1 onSuccess, Function1 onFailure, Task task) {
        Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "$onFailure");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            AuthResult authResult = (AuthResult) task.getResult();
            FirebaseUser user = authResult != null ? authResult.getUser() : null;
            if (user != null) {
                onSuccess.invoke(user);
                return;
            }
            return;
        }
        AppLogger.INSTANCE.error("signInWithCredential:failure :" + task.getException());
        Throwable exception = task.getException();
        if (exception != null) {
            String localizedMessage = exception.getLocalizedMessage();
            Intrinsics.checkNotNullExpressionValue(localizedMessage, "getLocalizedMessage(...)");
            onFailure.invoke(localizedMessage);
        }
    }

    /**
     * Acts only on success, since failures reach the caller through onEmailLinkSignInFailed, which
     * is attached as a separate listener. A success with a null user calls nothing.
     */
    private static final void onEmailLinkSignInComplete(Function1 success, Task task) {
        Intrinsics.checkNotNullParameter(success, "$success");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            AppLogger.INSTANCE.info("Successfully signed in with email link!");
            FirebaseUser user = ((AuthResult) task.getResult()).getUser();
            if (user != null) {
                success.invoke(user);
            }
        }
    }

    private static final void onEmailLinkSignInFailed(Function1 failure, Exception exc) {
        Intrinsics.checkNotNullParameter(failure, "$failure");
        Intrinsics.checkNotNullParameter(exc, "exception");
        String localizedMessage = exc.getLocalizedMessage();
        Intrinsics.checkNotNullExpressionValue(localizedMessage, "getLocalizedMessage(...)");
        failure.invoke(localizedMessage);
    }

    /**
     * On success it reports the app's own email-link-sent string from resources rather than
     * anything from the Task; a failed Task is left to onEmailLinkSentFailed.
     */
    private static final void onEmailLinkSentComplete(Function1 onSuccess, Context context, Task task) {
        Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            String string = context.getString(R.string.email_link_sent);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            onSuccess.invoke(string);
        }
    }

    /**
     * The caller's lambda runs before the error is logged, so a lambda that throws skips the log
     * line.
     */
    private static final void onEmailLinkSentFailed(Function1 onFailure, Exception exc) {
        Intrinsics.checkNotNullParameter(onFailure, "$onFailure");
        Intrinsics.checkNotNullParameter(exc, "exception");
        String localizedMessage = exc.getLocalizedMessage();
        Intrinsics.checkNotNullExpressionValue(localizedMessage, "getLocalizedMessage(...)");
        onFailure.invoke(localizedMessage);
        AppLogger.INSTANCE.error("Failed sending email link: " + exc);
    }

    public final FirebaseUser getCurrentUser() {
        return dataSource.getCurrentUser();
    }

    /**
     * Both listeners see a failed send, but the complete listener ignores it because the Task is
     * unsuccessful, so only the failure listener reports it and onFailure runs once.
     */
    public final void sendEmailLink(final Context context, String credentials, final Function1<? super String, Unit> onSuccess, final Function1<? super String, Unit> onFailure) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        this.dataSource.sendSignInLink(credentials)
                .addOnCompleteListener(task -> onEmailLinkSentComplete(onSuccess, context, task))
                .addOnFailureListener(exc -> onEmailLinkSentFailed(onFailure, exc));
    }

    /**
     * Only a complete listener is attached, and it covers success and failure alike.
     */
    public final void signInWithCredential(AuthCredential credential, final Function1<? super FirebaseUser, Unit> onSuccess, final Function1<? super String, Unit> onFailure) {
        Intrinsics.checkNotNullParameter(credential, "credential");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        this.dataSource.signInWithCredential(credential)
                .addOnCompleteListener(task -> onCredentialSignInComplete(onSuccess, onFailure, task));
    }

    public final void signInWithEmailLink(String email, String emailLink, final Function1<? super FirebaseUser, Unit> success, final Function1<? super String, Unit> failure) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(emailLink, "emailLink");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // A link the data source does not recognise returns quietly: neither success nor failure
        // is called, so the caller gets no answer.
        if (this.dataSource.isSignInLink(emailLink)) {
            this.dataSource.signInWithEmailLink(email, emailLink)
                    .addOnCompleteListener(task -> onEmailLinkSignInComplete(success, task))
                    .addOnFailureListener(exc -> onEmailLinkSignInFailed(failure, exc));
        }
    }

    public final void signOut() {
        this.dataSource.signOut();
    }
}
