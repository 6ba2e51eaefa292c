/*
 * Resolves the Android Application or Context from a dependency scope, looking each up by its
 * class with no qualifier and no parameters. Both helpers turn any lookup or cast failure into a
 * MissingAndroidContextException that tells the user to call androidContext() during setup.
 */
package koin.android;

import android.app.Application;
import android.content.Context;

import errors.MissingAndroidContextException;

import kotlinjvm.Intrinsics;
import kotlinjvm.Reflection;

import scope.Scope;

public abstract class ContextHelper {
    public static final Application getAndroidApplication(Scope $this$androidApplication) {
        Intrinsics.checkNotNullParameter($this$androidApplication, "<this>");

        Application application;
        try {
            // The cast sits inside the try, so a registered instance of the wrong type also ends
            // in the exception below.
            application = (Application) $this$androidApplication.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        } catch (Exception exception) {
            // The new exception carries only this message; the caught exception is not attached as
            // its cause.
            throw new MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.");
        }

        return application;
    }

    public static final Context getAndroidContext(Scope $this$androidContext) {
        Intrinsics.checkNotNullParameter($this$androidContext, "<this>");

        Context context;
        try {
            // Mirrors getAndroidApplication with Context as the requested class; a failed cast
            // here is converted in the same way.
            context = (Context) $this$androidContext.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        } catch (Exception exception) {
            throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
        }

        return context;
    }
}
