/*
 * Shows a message's reactions as one horizontal row of emoji. setReactions groups the list by
 * reaction value, then rebuilds every child view from those groups. Each group becomes one
 * EmojiTextView, with a count appended when more than one entry shares it.
 */
package com.zalvoza.lorlera.ui.chat

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import androidx.emoji2.widget.EmojiTextView
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.chat.MessageReaction

class ReactionsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val reactionGroups: MutableMap<String, List<MessageReaction>> = mutableMapOf()

    init {
        orientation = HORIZONTAL
        gravity = android.view.Gravity.CENTER_VERTICAL
    }

    private fun groupReactions(allReactions: List<MessageReaction>) {
        reactionGroups.clear()

        // groupBy keeps first-appearance order. For reactions [a, b, a] the map holds a with 2
        // entries and b with 1, rendered as "A 2 " then "B".
        val groupedReactions = allReactions.groupBy { it.reaction }
        reactionGroups.putAll(groupedReactions.toMutableMap())
    }

    private fun renderReactions() {
        removeAllViews()

        reactionGroups.forEach { (reaction, users) ->
            val textView = EmojiTextView(context)
            val ll = reaction.let { MessageReaction.reactionToHex(it) }
            // reactionToHex yields a code point, and toChars turns it into one or two UTF-16
            // chars, so emoji above U+FFFF render too.
            val newString = String(Character.toChars(ll))
            if (users.size > 1) {
                textView.text = "$newString ${users.size} "
            } else textView.text = newString

            addView(textView)
        }

        // The badge styling is applied to the whole row, not to the single children.
        children.apply {
            background = AppCompatResources.getDrawable(context, R.drawable.badge_background)
            background.setTint(context.getColor(R.color.colorPrimaryContainer))
            // These are raw pixels, not dp.
            setPadding(8, 8, 8, 8)
        }
    }

    fun setReactions(reactions: List<MessageReaction>) {
        groupReactions(reactions)
        renderReactions()
    }
}
