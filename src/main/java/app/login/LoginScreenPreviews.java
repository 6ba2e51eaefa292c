/*
 * Holds five composable lambdas, each built once at class initialization by
 * ComposableLambdaFactory.c from a fixed integer key, false and the matching preview singleton.
 * Only the default and loading previews have getters.
 */
package app.login;

import kotlin.jvm.functions.Function2;

import f0.ComposableLambdaFactory;

public final class LoginScreenPreviews
{
    public static final LoginScreenPreviews instance = new LoginScreenPreviews();
    /**
     * These static fields are shared by every caller. The getters on the singleton instance return
     * the same objects rather than new ones.
     */
    public static Function2 defaultPreview = ComposableLambdaFactory.c(1239302215, false, LoginScreenPreviews$DefaultPreview.instance);
    public static Function2 loadingPreview = ComposableLambdaFactory.c(-842982498, false, LoginScreenPreviews$LoadingPreview.instance);
    /**
     * The dismissable, confirmable and dialog lambdas all wrap singletons that render IntroScreen
     * in exactly the same way.
     */
    public static Function2 dismissablePreview = ComposableLambdaFactory.c(966535512, false, LoginScreenPreviews$DismissablePreview.instance);
    public static Function2 confirmablePreview = ComposableLambdaFactory.c(-1107847747, false, LoginScreenPreviews$ConfirmablePreview.instance);
    public static Function2 dialogPreview = ComposableLambdaFactory.c(356810918, false, LoginScreenPreviews$DialogPreview.instance);

    public final Function2 getDefaultPreview()
    {
        return defaultPreview;
    }

    public final Function2 getLoadingPreview()
    {
        return loadingPreview;
    }
}
