package org.norrivo.kotlin.patterns.expected.operators

/**
 * A failed recovery: the original [error] and the [exception] that the recovery threw.
 */
data class ExpectedExceptionFailed<out Error>(
    val error: Error,
    val exception: Throwable
)
