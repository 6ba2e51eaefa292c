/*
 * Forwards connect, disconnect, listener and emit calls one-to-one to the single io.socket Socket
 * it is given.
 */
package app.socket

import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject

/**
 * The chat's Socket.IO connection, with the calls ChatSocketViewModel makes on it.
 */
class ChatSocket(private val socket: Socket) {
    fun isConnected(): Boolean = socket.connected()

    fun connect() {
        socket.connect()
    }

    fun disconnect() {
        socket.disconnect()
    }

    fun on(event: String, listener: Emitter.Listener) {
        socket.on(event, listener)
    }

    fun off(event: String, listener: Emitter.Listener) {
        socket.off(event, listener)
    }

    fun emit(event: String, args: JSONObject) {
        socket.emit(event, args)
    }

    fun removeAllListeners() {
        // off() with no arguments drops every listener on every event, including ones not added
        // through on.
        socket.off()
    }
}
