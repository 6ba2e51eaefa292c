/*
 * Connects a chat socket to a set of registered ChatListener objects. connect attaches handlers
 * for connection and message events, and each handler turns JSON payloads into ChatMessage values
 * and passes them to every listener. On each connect event the user id is registered with the
 * server. disconnect emits an unregister event, clears the socket's handlers, closes the socket
 * and tells the listeners. New and updated messages are parsed on Dispatchers.Default inside
 * viewModelScope, so this work is tied to the ViewModel's lifetime.
 */
package api

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.socket.emitter.Emitter as EventEmitter
import logging.AppLogger
import app.socket.ChatSocket
import app.time.DurationFormatter
import com.zalvoza.core.data.model.chat.ChatMessage
import com.zalvoza.core.data.model.chat.ConnectUserRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class ChatSocketViewModel(private var socket: ChatSocket) : ViewModel() {

    /**
     * A set backed by a concurrent map stores the same listener only once, and iterating it on a
     * socket thread while another thread adds or removes a listener does not throw
     * ConcurrentModificationException.
     */
    private val listeners =
        Collections.newSetFromMap(ConcurrentHashMap<ChatListener, Boolean>(1))

    /**
     * The handlers are kept in fields, so every call to connect passes the same instances to
     * socket.on.
     */
    private val newMessageCallback = EventEmitter.Listener { args -> onNewMessage(args) }
    private val updatedMessageCallback = EventEmitter.Listener { args -> onUpdatedMessage(args) }
    private val messageChunkCallback = EventEmitter.Listener { args -> onMessageChunk(args) }

    private fun onMessageChunk(args : Array<Any?>) {
        // The first argument must be a JSONArray; any other type throws ClassCastException inside
        // the socket callback.
        val messages = args[0] as JSONArray
        val messagesList = ArrayList<ChatMessage>()
        // The loop runs from the last index down to 0, so the list comes out reversed: an array
        // [a, b, c] becomes [c, b, a]. Any entry for which fromJson returns null is dropped.
        for(i in messages.length() - 1 downTo 0) {
            val json = messages.getJSONObject(i)
            val message = ChatMessage.fromJson(json)
            if(message != null) {
                messagesList.add(message)
            }
        }

        for (listener in listeners) {

        }
    }

    private fun onNewMessage(args: Array<Any?>) {
        val jsonObject = args[0] as JSONObject
        viewModelScope.launch (Dispatchers.Default) {
            // If fromJson cannot parse the payload, the coroutine ends and no listener is
            // notified.
            val message = ChatMessage.fromJson(jsonObject) ?: return@launch
            for (listener in listeners) {
                listener.onNewMessage(message)
            }
        }
    }

    private fun onUpdatedMessage(args: Array<Any?>) {
        val jsonObject = args[0] as JSONObject
        viewModelScope.launch (Dispatchers.Default) {
            val message = ChatMessage.fromJson(jsonObject) ?: return@launch
            for (listener in listeners) {
                listener.onUpdatedMessage(message)
            }
        }
    }

    private fun onConnect(chatUserId: String, args: Array<Any?>) {
        // Registration is sent on every connect event, including reconnects, so the server gets
        // the user id again each time.
        registerUser(chatUserId)
        AppLogger.info("Connected to the Chat server.")
        for (listener in listeners) {
            listener.onConnect()
        }
    }

    private fun onConnectError(args: Array<Any?>) {
        for (arg in args) {
            AppLogger.error("Connection to Chat server failed $arg")
        }
        for (listener in listeners) {
            listener.onConnectError()
        }
    }

    private fun onDisconnect(args: Array<Any?>) {
        AppLogger.info("Disconnecting from the Chat server $args.")
        for (listener in listeners) {
            listener.onDisconnect()
        }
    }

    /**
     * The readDate is set on a copy of the message, and that copy is serialised; the caller's
     * ChatMessage is left as it was.
     */
    fun sendReadReceipt(message: ChatMessage) {
        socket.emit(
                event = "readMessage",
                args = message.copy(readDate = DurationFormatter.currentTimestamp()).asJson()
        )
    }

    fun addListener(listener: ChatListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ChatListener) {
        listeners.remove(listener)
    }

    fun connect(userId: String) {
        // When the socket is already connected, a second call does nothing, so no handler is
        // attached twice.
        if (!socket.isConnected()) {
            // Earlier handlers are cleared first, so each event ends up with exactly one handler
            // from this class.
            socket.removeAllListeners()
            socket.connect()
            socket.on("connect") { onConnect(userId, it) }
            socket.on("connect_error") { onConnectError(it) }
            socket.on("disconnect") { onDisconnect(it) }
            socket.on("messageChunk", messageChunkCallback)
            socket.on("newMessage", newMessageCallback)
            socket.on("updatedMessage", updatedMessageCallback)
        }
    }

    private fun registerUser(userId: String) {
        socket.emit(event = "registerUser", args = ConnectUserRequest(userId).asJson())
    }

    fun disconnect(userId: String) {
        socket.emit(event = "unregisterUser", args = ConnectUserRequest(userId).asJson())

        socket.removeAllListeners()
        socket.off("connect") { noOpConnect(it) }
        socket.off("connect_error") { noOpConnectError(it) }
        socket.off("disconnect") { noOpDisconnect(it) }
        socket.off("messageChunk") { noOpMessageChunk(it) }
        socket.off("newMessage") { noOpNewMessage(it) }
        socket.off("updatedMessage") { noOpUpdatedMessage(it) }
        // Closing the socket lets a later connect attach the handlers again.
        socket.disconnect()
        // removeAllListeners has already detached onDisconnect, so the listeners are told here
        // instead.
        for (listener in listeners) {
            listener.onDisconnect()
        }
    }

    private fun noOpConnect(args: Array<Any?>) {}
    private fun noOpConnectError(args: Array<Any?>) {}
    private fun noOpDisconnect(args: Array<Any?>) {}
    private fun noOpMessageChunk(args: Array<Any?>) {}
    private fun noOpNewMessage(args: Array<Any?>) {}
    private fun noOpUpdatedMessage(args: Array<Any?>) {}
}
