package org.norrivo.kotlin.patterns.expected.operators

import org.norrivo.kotlin.patterns.expected.Expected
import org.norrivo.kotlin.patterns.expected.Expected.Failed

/**
 * Helper to construct an [Expected.Failed] with an [Exception]
 * */
@Suppress("RemoveRedundantCallsOfConversionMethods")
inline fun Expected.Companion.FailedException(message: String, cause: Throwable? = null) =
    Failed<Exception>(Exception(message, cause))
