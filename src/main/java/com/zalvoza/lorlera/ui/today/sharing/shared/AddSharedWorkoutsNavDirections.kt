/*
 * Builds the navigation request that carries a user id, a sharing user's name and a shared
 * workouts id to the destination of action_shared_workouts_to_add. Callers only reach the
 * companion factory, which returns the private ActionSharedWorkoutsToAdd typed as a plain
 * NavDirections. The private constructor means the outer class is never instantiated.
 */
package com.zalvoza.lorlera.ui.today.sharing.shared

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R

abstract class AddSharedWorkoutsNavDirections private constructor() {
  companion object {
    fun actionToAdd(
      userId: String?,
      sharingUserName: String?,
      sharedWorkoutsId: String?
    ): NavDirections =
      ActionSharedWorkoutsToAdd(userId, sharingUserName, sharedWorkoutsId)
  }

  private class ActionSharedWorkoutsToAdd(
    private val userId: String?,
    private val sharingUserName: String?,
    private val sharedWorkoutsId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_shared_workouts_to_add

    /**
     * Builds a new Bundle on each read. A null value is still stored under its key, so all three
     * keys are always present.
     */
    override val arguments: Bundle
      get() = Bundle().apply {
        putString("userId", userId)
        putString("sharingUserName", sharingUserName)
        putString("sharedWorkoutsId", sharedWorkoutsId)
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Compares runtime classes, so only another ActionSharedWorkoutsToAdd can be equal, and only
      // when all three strings match.
      if (other == null || this::class != other::class) return false

      other as ActionSharedWorkoutsToAdd
      if (userId != other.userId) return false
      if (sharingUserName != other.sharingUserName) return false
      if (sharedWorkoutsId != other.sharedWorkoutsId) return false

      return true
    }

    override fun hashCode(): Int {
      // Null fields add 0. With only userId set, hashing to u, the result is 31 * 31 * u = 961u.
      // With only sharedWorkoutsId set, hashing to h, it is just h.
      var result = userId?.hashCode() ?: 0
      result = 31 * result + (sharingUserName?.hashCode() ?: 0)
      result = 31 * result + (sharedWorkoutsId?.hashCode() ?: 0)
      return result
    }

    override fun toString() =
      "ActionSharedWorkoutsToAdd(" +
          "userId=$userId, " +
          "sharingUserName=$sharingUserName, " +
          "sharedWorkoutsId=$sharedWorkoutsId" +
          ")"
  }
}
