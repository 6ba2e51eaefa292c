package com.zalvoza.lorlera.ui.account

import com.zalvoza.lorlera.GlobalActions
import androidx.navigation.NavDirections

/**
 * Delegates to GlobalActions so toolbar changes go through app-wide navigation actions.
 */
abstract class ToolbarStyles {
    companion object {
        fun primaryToolbarStyle(): NavDirections = GlobalActions.showPrimaryToolbar()
        fun compactToolbarStyle(): NavDirections = GlobalActions.showCompactToolbar()
    }
}
