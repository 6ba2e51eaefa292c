/*
 * A checked exception that only passes its message on to Exception.
 */
package app.errors;

/**
 * The base of the app's own exceptions; app.exception.MessageException hands its message up here.
 */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
