/*
 * Callbacks for a retry choice and a cancel choice.
 */
package app.chat.ui;

public interface RetryListener {
    void onRetry();

    void onCancel();
}
