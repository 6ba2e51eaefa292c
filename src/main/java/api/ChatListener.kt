/*
 * The message callbacks are suspend functions, so they are called from a coroutine and may
 * suspend; the connection callbacks are plain calls.
 */
package api

import com.zalvoza.core.data.model.chat.ChatMessage

/**
 * Receives what the chat socket relays: new and updated messages, and the connection's state.
 */
interface ChatListener {
    suspend fun onNewMessage(message: ChatMessage?)

    suspend fun onUpdatedMessage(message: ChatMessage?)

    fun onConnect()

    fun onConnectError()

    fun onDisconnect()
}
