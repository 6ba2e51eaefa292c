package app.time

import java.time.Instant

/** DateFormatter.format in the extension form that Kotlin callers use. */
fun Instant.format(): String = DateFormatter.format(this)
