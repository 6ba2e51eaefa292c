/*
 * Rebuilds the billing screen's navigation arguments from a Bundle. A missing url key gives a null
 * url rather than an error.
 */
package app.billing

import android.os.Bundle
import androidx.navigation.NavArgs

data class BillingFragmentArgs(
    val url: String?
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillingFragmentArgs {
            bundle.setClassLoader(BillingFragmentArgs::class.java.classLoader)
            var url: String? = null
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
            }
            return BillingFragmentArgs(url = url)
        }
    }
}
