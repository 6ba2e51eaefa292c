/*
 * Holds the single required navigation argument userId for the search screen and rebuilds it from
 * a Bundle; equality, hash code and string form all depend on that one value.
 */
package app.search

import android.os.Bundle
import androidx.navigation.NavArgs

class SearchFragmentArgs(
    val userId: String,
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value both throw
            // IllegalArgumentException, each with its own message; only a present, non-null string
            // builds the arguments.
            val __args = SearchFragmentArgs(
                if (bundle.containsKey("userId")) {
                    bundle.getString("userId") ?: throw IllegalArgumentException(
                        "Argument \"userId\" is marked as non-null but was passed a null value.",
                    )
                } else {
                    throw IllegalArgumentException(
                        "Required argument \"userId\" is missing and does not have an android:defaultValue"
                    )
                },
            )
            return __args
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFragmentArgs) return false
        if (userId != other.userId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchFragmentArgs(" +
                "userId=" + userId +
                ")"
    }
}
