/*
 * Supplies navigation actions from a companion object, each an ActionOnlyNavDirections that
 * carries an R.id value and no arguments.
 */
package com.zalvoza.lorlera.ui.account

import com.zalvoza.lorlera.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class ButtonStyles {
    companion object {
        /**
         * instance is the companion itself, so calls through it or through the class name reach
         * the same functions.
         */
        val instance get() = this

        fun actionToFacebook(): NavDirections = ActionOnlyNavDirections(R.id.buttonStyleOne)
        fun actionToInstagram(): NavDirections = ActionOnlyNavDirections(R.id.buttonStyleTwo)
        fun actionToYoutube(): NavDirections = ActionOnlyNavDirections(R.id.buttonStyleThree)
    }
}
