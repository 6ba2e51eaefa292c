/*
 * Offers two requests for the same action_confirmation_to_extras action that differ in the
 * argument key: one writes its string under "focus", the other under "showShared".
 */
package com.zalvoza.lorlera.ui.today.sharing.shared

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R

abstract class ConfirmationNavDirections private constructor() {
  companion object {
    /** To the Program tab, whose "My workouts" tab the string opens as the tab's focus. */
    fun actionToSharedConfirmationResult(showShared: String?): NavDirections = object : NavDirections {
      // A new anonymous object is built on each call without equals or hashCode overrides, so two
      // results are equal only when they are the same instance.
      override val actionId: Int = R.id.action_confirmation_to_extras
      override val arguments: Bundle get() = Bundle().apply { putString("focus", showShared) }
    }
    
    fun actionToConfirmation(showShared: String?): NavDirections =
      ConfirmationNavDirections.ConfirmationToExtras(showShared)
  }

  private class ConfirmationToExtras(
    private val showShared: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_confirmation_to_extras

    override val arguments: Bundle
      get() = Bundle().apply {
        putString("showShared", showShared)
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ConfirmationToExtras
      // Equal when both strings are equal or both are null.
      if (showShared == other.showShared) return true

      return false
    }

    override fun hashCode() = showShared?.hashCode() ?: 0

    override fun toString() = "ActionConfirmationToExtras(showShared=$showShared)"
  }
}
