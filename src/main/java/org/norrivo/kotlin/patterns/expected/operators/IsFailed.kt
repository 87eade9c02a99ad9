package org.norrivo.kotlin.patterns.expected.operators

import org.norrivo.kotlin.general.unexpected
import org.norrivo.kotlin.patterns.expected.Expected
import org.norrivo.kotlin.patterns.expected.Expected.Failed
import org.norrivo.kotlin.patterns.expected.Expected.Success

/**
 * Returns whether the expected is a [Expected.Failed]
 * */
val <Value, Error> Expected<Value, Error>.isFailed get() = this is Failed

/**
 * A [Expected.Success] is never a failure
 * */
@Deprecated("Success is never a failed", ReplaceWith("false"), level = DeprecationLevel.ERROR)
val <Value> Success<Value>.isFailed: Boolean get() = unexpected()

/**
 * A [Expected.Failed] is always a failure
 * */
@Deprecated("Failed is always a failed", ReplaceWith("true"), level = DeprecationLevel.ERROR)
val <Error> Failed<Error>.isFailed: Boolean get() = unexpected()
