package app.chat.ui;

/**
 * Callbacks for a confirmation prompt. onError receives the error text.
 */
public interface ConfirmationListener {
    void onConfirm();
    void onDecline();
    void onError(String error);
}
