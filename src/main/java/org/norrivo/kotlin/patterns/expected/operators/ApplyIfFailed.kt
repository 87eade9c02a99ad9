package org.norrivo.kotlin.patterns.expected.operators

import org.norrivo.kotlin.patterns.expected.Expected

/**
 * Runs [block] with the error as `this` when the result is a [Expected.Failed]; returns the result unchanged.
 */
inline fun <Value, Error> Expected<Value, Error>.applyIfFailed(block: Error.() -> Unit): Expected<Value, Error> {
    if (this is Expected.Failed) error.block()
    return this
}
