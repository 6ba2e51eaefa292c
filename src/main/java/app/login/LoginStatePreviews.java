/*
 * Holds four composable lambdas built once at class initialization by ComposableLambdaFactory.c.
 * textPreview is the one LoginScreen passes to its email field, and the other three each call
 * LoginScreen themselves.
 */
package app.login;

import kotlin.jvm.functions.Function2;

import f0.ComposableLambdaFactory;

public final class LoginStatePreviews
{
    public static final LoginStatePreviews instance = new LoginStatePreviews();

    public static Function2 textPreview = ComposableLambdaFactory.c(-1436980491, false, LoginStatePreviews$TextPreview.instance);

    public static Function2 filledPreview = ComposableLambdaFactory.c(1114222717, false, LoginStatePreviews$FilledPreview.instance);

    public static Function2 errorPreview = ComposableLambdaFactory.c(-1700548913, false, LoginStatePreviews$ErrorPreview.instance);

    public static Function2 disabledPreview = ComposableLambdaFactory.c(-459075732, false, LoginStatePreviews$DisabledPreview.instance);

    /**
     * LoginScreen calls this on every composition, and it returns the same static textPreview
     * object each time.
     */
    public final Function2 getTextPreview()
    {
        return textPreview;
    }
}
