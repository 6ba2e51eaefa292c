/*
 * The callback that the link list uses, receiving the clicked link's URL string.
 */
package ui.chatlinks

/**
 * A click on a link of the chat's link list.
 */
interface ChatLinkListener {
    fun onLinkClicked(url: String)
}
