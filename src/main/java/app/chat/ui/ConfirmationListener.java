package app.chat.ui;

/**
 * Callbacks for the message long-press sheet. onReactionSelected receives the emoji's hex code.
 */
public interface ConfirmationListener {
    void onCopyClicked();
    void onBookmarkClicked();
    void onReactionSelected(String emojiUnicode);
}
