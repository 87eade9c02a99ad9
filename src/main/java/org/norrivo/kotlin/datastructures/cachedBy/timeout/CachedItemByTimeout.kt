package org.norrivo.kotlin.datastructures.cachedBy.timeout

import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * A cached value that is timed out once [timeout] has elapsed since [start].
 */
data class CachedItemByTimeout<T> private constructor(
    val timeout: Duration,
    val start: TimeMark,
    val value: T
) {

    fun isNotTimedOut(): Boolean = !isTimedOut()

    /**
     * Timed out once elapsed reaches timeout, so a zero timeout expires immediately.
     */
    fun isTimedOut(): Boolean = start.elapsedNow() >= timeout

    companion object {
        /**
         * The monotonic clock means wall-clock changes never shift expiry.
         */
        fun <T> forCurrentTime(value: T, timeout: Duration) =
            CachedItemByTimeout(timeout, TimeSource.Monotonic.markNow(), value)
    }
}
