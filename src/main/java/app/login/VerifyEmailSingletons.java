/*
 * Holds two shared composable lambdas, each created once with a fixed key: one wraps
 * DecorationBoxContent and one wraps ChipRowContent; only the first has a getter.
 */
package app.login;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import f0.ComposableLambdaKt;

public final class VerifyEmailSingletons {
   public static final VerifyEmailSingletons INSTANCE = new VerifyEmailSingletons();
   public static Function3 decorationBoxLambda = ComposableLambdaKt.c(415064102, false, DecorationBoxContent.INSTANCE);
   public static Function2 chipRowLambda = ComposableLambdaKt.c(264031243, false, ChipRowContent.INSTANCE);

   public final Function3 getDecorationBoxLambda() {
      return decorationBoxLambda;
   }
}
