/*
 * Adds a companion factory that stamps each newly computed value with a timeout.
 */
package org.norrivo.kotlin.datastructures.cachedBy.cachedByConstructor.operations

import kotlin.time.Duration
import org.norrivo.kotlin.datastructures.cachedBy.cachedByConstructor.CachedByConstructor
import org.norrivo.kotlin.datastructures.cachedBy.timeout.CachedItemByTimeout

/**
 * getValue() runs before markNow(), so the timeout counts from when computation finishes;
 * isNotTimedOut serves as the validity predicate.
 */
fun <T> CachedByConstructor.Companion.byTimeoutViaCurrentTime(getValue: () -> T, timeout: Duration): CachedByConstructor<CachedItemByTimeout<T>> =
    CachedByConstructor(
        { CachedItemByTimeout.forCurrentTime(getValue(), timeout) },
        CachedItemByTimeout<T>::isNotTimedOut
    )
