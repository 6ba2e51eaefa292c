/*
 * Holds the navigation arguments for a section feedback screen and rebuilds them from a Bundle.
 * fromBundle requires both keys to be present. sectionId must also be non-null, while sectionName
 * may be stored as null.
 */
package app.workout.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SectionFeedbackFragmentArgs(
  public val sectionId: String,
  public val sectionName: String?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SectionFeedbackFragmentArgs {
      // The class loader is set on the bundle before any value is read.
      bundle.setClassLoader(SectionFeedbackFragmentArgs::class.java.getClassLoader())
      val __sectionId : String?
      if (bundle.containsKey("sectionId")) {
        __sectionId = bundle.getString("sectionId")
        if (__sectionId == null) {
          throw IllegalArgumentException("Argument \"sectionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionId\" is missing and does not have an android:defaultValue")
      }
      val __sectionName : String?
      if (bundle.containsKey("sectionName")) {
        __sectionName = bundle.getString("sectionName")
      } else {
        throw IllegalArgumentException("Required argument \"sectionName\" is missing and does not have an android:defaultValue")
      }
      // For example, a bundle with sectionId "a" and sectionName stored as null gives ("a", null).
      // A bundle that lacks the sectionName key has already thrown above.
      return SectionFeedbackFragmentArgs(__sectionId, __sectionName)
    }
  }
}
