/*
 * Keeps three lambdas in static fields, each built once by f0.c_2.c from a content singleton and a
 * fixed key. ColumnContent reads the icon and text lambdas, and PreviewContent reads the column
 * lambda, so the three nest into one preview.
 */
package app.habit.widget;

import Pc.q_2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static q_2 rowIconLambda = f0.c_2.c(1721325938, false, RowIconContent.INSTANCE);
    public static q_2 rowTextLambda = f0.c_2.c(-658757413, false, RowTextContent.INSTANCE);
    public static q_2 columnLambda = f0.c_2.c(-184736170, false, ColumnContent.INSTANCE);

    public final q_2 getRowIconLambda() {
        return rowIconLambda;
    }

    public final q_2 getRowTextLambda() {
        return rowTextLambda;
    }

    public final q_2 getColumnLambda() {
        return columnLambda;
    }
}
