/*
 * A fixed-capacity, last-in-first-out pool of objects. release pushes an object onto the end of an
 * array and acquire pops the most recent one. An empty pool returns null and a full pool returns
 * false. Releasing an object that is already pooled, compared by identity, throws
 * IllegalStateException.
 */
package util.pool

open class SimpleObjectPool(maxSize: Int) : ObjectPool<Any> {

    private val items: Array<Any?>
    private var size = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        this.items = arrayOfNulls(maxSize)
    }

    /**
     * A linear scan, so each release costs time in proportion to the current size.
     */
    private fun contains(element: Any?): Boolean {
        // Check if the data struct contains the element by reference rather than
        // by value.
        (0 until this.size).forEach {
            if (items[it] === element) {
                return true
            }
        }
        return false
    }

    override fun acquire(): Any? {
        if (this.size > 0) {
            val index = this.size - 1
            val `element` = this.items[index]
            // Clearing the slot means the pool no longer keeps a reference to the handed-out
            // object.
            this.items[index] = null
            this.size--
            return `element`
        }
        return null
    }

    override fun release(element: Any): Boolean {
        check(!this.contains(element)) { "Already in the pool!" }
        // When all maxSize slots are full, the element is not stored and false is returned.
        if (this.size < this.items.size) {
            this.items[this.size] = element
            this.size++
            return true
        }
        return false
    }
}
