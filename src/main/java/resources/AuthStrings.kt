package resources

import com.zalvoza.lorlera.R

/** The strings that the sign-in repository shows by id. */
object AuthStrings {
    /** Shown once the sign-in link email has gone out. */
    @JvmField
    val emailLinkSent: Int = R.string.email_link_sent
}
