package app.time

import java.time.Instant

/** The display form of a date in a list row (weekday and time within a week, else date and time). */
fun Instant.format(): String = DateFormatter.formatRelativeDateTime(this)
