package app.error2;

public abstract class ErrorHelper {

  /** Returns the throwable held by the given source. */
  public static Throwable unwrapThrowable(FailureSource failureSource) {
    return failureSource.getThrowable();
  }
}
