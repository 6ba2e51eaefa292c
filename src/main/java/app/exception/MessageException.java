/*
 * Exception carrying only a message, handed unchanged to its base class.
 */
package app.exception;

import app.errors.BaseException;

public class MessageException extends BaseException {
    public MessageException(String message) {
        super(message);
    }
}
