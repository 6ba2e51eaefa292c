/*
 * Orders Instants by epoch milliseconds, earliest first; used to sort trainer call times.
 */
package com.zalvoza.lorlera.ui.chat

import java.time.Instant
import java.util.Comparator

class InstantComparator : Comparator<Instant> {
    override fun compare(call1: Instant, call2: Instant): Int {
        return compareValues(call1.toEpochMilli(), call2.toEpochMilli())
    }
}
