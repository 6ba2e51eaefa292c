package com.zalvoza.lorlera.ui.account

import com.zalvoza.lorlera.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Each factory maps a button style to a navigation action with no arguments.
 */
abstract class ButtonStyles {
    companion object {
        /**
         * The action id must exist in the navigation graph of the current destination.
         */
        fun defaultStyle(): NavDirections = ActionOnlyNavDirections(R.id.buttonStyleOne)
        fun filledStyle(): NavDirections = ActionOnlyNavDirections(R.id.buttonStyleTwo)
        fun outlinedStyle(): NavDirections = ActionOnlyNavDirections(R.id.buttonStyleThree)
    }
}
