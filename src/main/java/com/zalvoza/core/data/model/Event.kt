/*
 * Wraps a value so only the first getContentIfNotHandled call returns it; later calls get null.
 */
package com.zalvoza.core.data.model

open class Event<out T>(private val content: T) {

    private var isHandled = false

    fun getContentIfNotHandled(): T? {
        return if (isHandled) {
            null
        } else {
            isHandled = true
            content
        }
    }
}
