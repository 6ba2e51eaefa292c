package ui.material.core

/**
 * A three-state model: [On], [Off], [Indeterminate].
 */
@JvmInline
private value class ToggleState private constructor(val state: Int) : Comparable<ToggleState> {

    /**
     * Orders by the backing int, so On < Off < Indeterminate.
     */
    override operator fun compareTo(other: ToggleState) = state.compareTo(other.state)

    companion object {

        val On = ToggleState(1)

        val Off = ToggleState(2)

        val Indeterminate = ToggleState(3)

        /**
         * Resolves a [ToggleState] from the three flags.
         */
        fun from(on: Boolean, off: Boolean, indeterminate: Boolean): ToggleState {
            return when {
                // Indeterminate is chosen when set or when on and off are both set. The on flag alone
                // gives On; the off flag alone, or no flag, gives Off.
                on && off || indeterminate -> Indeterminate
                on -> On
                else -> Off
            }
        }
    }
}
