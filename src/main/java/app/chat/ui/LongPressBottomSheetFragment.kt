/*
 * Shows a long-press action sheet for a chat message with five emoji reactions, a copy action for
 * text messages and a bookmark toggle. The secondary constructor supplies the message type, the
 * message's existing reactions, its bookmark date and a ConfirmationListener. onCreateView uses
 * these to highlight this install's own reactions, show or hide copy, and label the bookmark
 * action. Every action forwards to the listener and then dismisses. With the no-argument
 * constructor the type stays UNKNOWN, no reaction is highlighted and taps only dismiss.
 */
package app.chat.ui

import com.zalvoza.lorlera.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.emoji2.widget.EmojiTextView
import app.analytics.AnalyticsTracker
import app.ui.binding.EmojiRowBinding
import app.ui.dialog.setGone
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.core.data.model.chat.ChatMessageType
import com.zalvoza.core.data.model.chat.MessageReaction
import java.time.Instant
import org.koin.android.ext.android.inject

// The views of the emoji row under the names this sheet gives them: five emoji in a row, then the
// copy and bookmark labels.
private val EmojiRowBinding.emoji1 get() = notesText
private val EmojiRowBinding.emoji2 get() = dueText
private val EmojiRowBinding.emoji3 get() = streakText
private val EmojiRowBinding.emoji4 get() = countText
private val EmojiRowBinding.emoji5 get() = valueText
private val EmojiRowBinding.copyText get() = subtitleText
private val EmojiRowBinding.bookmarkText get() = nameText

class LongPressBottomSheetFragment : BottomSheetDialogFragment {

    private val viewModel: AnalyticsTracker by inject()
    /**
     * UNKNOWN hides the copy action; only TEXT shows it.
     */
    private var selectedChatMessageType = ChatMessageType.UNKNOWN
    private var existingReactions: List<MessageReaction> = mutableListOf()
    private var longPressListener: ConfirmationListener? = null
    /**
     * Only whether this is null matters: non-null labels the action as remove bookmark, null
     * labels it as add.
     */
    private var bookmarkedDate: Instant? = null
    private var _binding: EmojiRowBinding? = null

    private val binding get() = _binding!!

    constructor() : super()

    constructor(
        longPressListener: ConfirmationListener,
        chatMessageType: ChatMessageType,
        existingReactions: List<MessageReaction>,
        bookmarkedDate: Instant?
    ) : this() {
        this.longPressListener = longPressListener
        this.selectedChatMessageType = chatMessageType
        this.existingReactions = existingReactions
        this.bookmarkedDate = bookmarkedDate
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.emoji_row, container, false)

        viewModel.logScreenView("long_press_bottom_sheet_fragment", this::class.simpleName!!)

        // Each emoji view shows the glyph for an Int code point, and its click handler sends that
        // same code point as an uppercase hex string without prefix. When an emoji is changed,
        // both places must be changed together.
        binding.emoji1.text = emojiFromCodePoint(0x1F4AA)
        binding.emoji1.setOnSafeClickListener {
            onThumbsUpClick(it)
        }

        binding.emoji2.text = emojiFromCodePoint(0x1F525)
        binding.emoji2.setOnSafeClickListener {
            onFireClick(it)
        }

        binding.emoji3.text = emojiFromCodePoint(0x2764)
        binding.emoji3.setOnSafeClickListener {
            onHeartClick(it)
        }

        binding.emoji4.text = emojiFromCodePoint(0x1F602)
        binding.emoji4.setOnSafeClickListener {
            onLaughClick(it)
        }

        binding.emoji5.text = emojiFromCodePoint(0x1F975)
        binding.emoji5.setOnSafeClickListener {
            onHotFaceClick(it)
        }

        // Only reactions whose userId equals this install's id are highlighted, and reactionToHex
        // must return the same Int used above for a match. Several own reactions can highlight
        // several views, while a code point not listed here highlights none.
        existingReactions.forEach { reaction ->
            if (reaction.userId == CoPilotApplication.installId) {
                if (MessageReaction.reactionToHex(reaction.reaction) == 0x1F4AA) {
                    highlightSelectedEmoji(binding.emoji1)
                }
                if (MessageReaction.reactionToHex(reaction.reaction) == 0x1F525) {
                    highlightSelectedEmoji(binding.emoji2)
                }
                if (MessageReaction.reactionToHex(reaction.reaction) == 0x2764) {
                    highlightSelectedEmoji(binding.emoji3)
                }
                if (MessageReaction.reactionToHex(reaction.reaction) == 0x1F602) {
                    highlightSelectedEmoji(binding.emoji4)
                }
                if (MessageReaction.reactionToHex(reaction.reaction) == 0x1F975) {
                    highlightSelectedEmoji(binding.emoji5)
                }
            }
        }

        // Copy is offered only for TEXT messages. For any other type the view is removed from the
        // layout and gets no click listener.
        if (selectedChatMessageType == ChatMessageType.TEXT) {
            binding.copyText.setVisible()
            binding.copyText.setOnSafeClickListener {
                onCopyClick(it)
            }
        } else {
            binding.copyText.setGone()
        }

        if (bookmarkedDate != null) {
            binding.bookmarkText.text = getString(R.string.chat_remove_bookmark)
        } else {
            binding.bookmarkText.text = getString(R.string.chat_add_bookmark)
        }
        // The same handler runs in both states and passes no state, so the listener alone decides
        // whether to add or remove the bookmark.
        binding.bookmarkText.setOnSafeClickListener {
            onBookmarkClick(it)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Character.toChars returns one char for code points up to 0xFFFF and a surrogate pair above
     * that. For example, 0x2764 becomes a one-char string and 0x1F525 a two-char string.
     */
    private fun emojiFromCodePoint(unicode: Int): String {
        val chars = Character.toChars(unicode) // Convert code point to chars

        return String(chars) // Create string from chars
    }

    private fun onThumbsUpClick(view: View) {
        sendReaction("1F4AA")
    }

    private fun onFireClick(view: View) {
        sendReaction("1F525")
    }

    private fun onHeartClick(view: View) {
        sendReaction("2764")
    }

    private fun onLaughClick(view: View) {
        sendReaction("1F602")
    }

    private fun onHotFaceClick(view: View) {
        sendReaction("1F975")
    }

    private fun onCopyClick(view: View) {
        longPressListener?.onCopyClicked()
        dismiss()
    }

    private fun onBookmarkClick(view: View) {
        longPressListener?.onBookmarkClicked()
        dismiss()
    }

    private fun highlightSelectedEmoji(textView: EmojiTextView) {
        // The tint is applied to the drawable just assigned, so the background must be set before
        // setTint.
        textView.background = AppCompatResources.getDrawable(textView.context, R.drawable.dash_border)
        textView.background.setTint(textView.context.getColor(R.color.lightGrey))
    }

    /**
     * Nothing is recorded locally, so the highlights change only when the sheet is shown again
     * with new reactions.
     */
    private fun sendReaction(reaction: String) {
        longPressListener?.onReactionSelected(reaction)
        dismiss()
    }
}
