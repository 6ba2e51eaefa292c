package api

import com.zalvoza.core.data.model.chat.ChatMessage

/**
 * Receives the chat socket's events, which ChatSocketViewModel relays to each registered listener.
 */
interface ChatListener {
    fun onConnect()

    fun onConnectError()

    fun onDisconnect()

    suspend fun onNewMessage(message: ChatMessage?)

    suspend fun onUpdatedMessage(message: ChatMessage?)
}
