/*
 * Carries the single Goal argument for the edit-metrics screen and parses it from a navigation
 * Bundle. Parsing fails fast: a missing key or a null value raises IllegalArgumentException, and a
 * Goal type that cannot live in a Bundle raises UnsupportedOperationException.
 */
package app.goals

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvoza.core.data.model.goals.Goal
import java.io.Serializable

data class EditMetricsFragmentArgs(
    val goal: Goal,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditMetricsFragmentArgs {
            // Without this loader, unparcelling a custom Goal class could fail.
            bundle.setClassLoader(EditMetricsFragmentArgs::class.java.classLoader)
            val __goal: Goal?
            if (bundle.containsKey("goal")) {
                if (Parcelable::class.java.isAssignableFrom(Goal::class.java) || Serializable::class.java.isAssignableFrom(Goal::class.java)) {
                    // The nullable cast lets an explicit null through so the next check can reject
                    // it.
                    __goal = bundle.get("goal") as Goal?
                    if (__goal == null) {
                        throw IllegalArgumentException("Argument \"goal\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Goal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"goal\" is missing and does not have an android:defaultValue")
            }
            return EditMetricsFragmentArgs(__goal)
        }
    }
}
