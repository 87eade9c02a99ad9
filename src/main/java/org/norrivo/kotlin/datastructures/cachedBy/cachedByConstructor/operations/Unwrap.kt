/*
 * Adapts a timed cache so it yields bare values.
 */
package org.norrivo.kotlin.datastructures.cachedBy.cachedByConstructor.operations

import org.norrivo.kotlin.datastructures.cachedBy.cachedByConstructor.CachedByConstructor
import org.norrivo.kotlin.datastructures.cachedBy.timeout.CachedItemByTimeout

/**
 * Reads go through the receiver's cachedOrGet; the new predicate returns false for every value.
 */
fun <T> CachedByConstructor<CachedItemByTimeout<T>>.unwrap(): CachedByConstructor<T> =
    CachedByConstructor(
        { this.cachedOrGet().value },
        { false }
    )
