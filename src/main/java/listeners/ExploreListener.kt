/*
 * The host implements onClick; the tap carries no data about the card.
 */
package listeners

/**
 * A tap on an explore card's button.
 */
interface ExploreListener {
    fun onClick()
}
