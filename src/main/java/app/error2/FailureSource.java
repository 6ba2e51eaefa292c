package app.error2;

/** Source of a wrapped throwable. */
public abstract class FailureSource {

  protected FailureSource() {}

  /** Returns the wrapped throwable. */
  protected abstract Throwable getThrowable();
}
