package org.norrivo.kotlin.patterns.expected.operators

import org.norrivo.kotlin.general.unexpected
import org.norrivo.kotlin.patterns.expected.Expected
import org.norrivo.kotlin.patterns.expected.Expected.Failed
import org.norrivo.kotlin.patterns.expected.Expected.Success

/**
 * Returns whether the expected is a [Expected.Success]
 * */
val <Value, Error> Expected<Value, Error>.isSuccess get() = this is Success

/**
 * A [Expected.Success] is always a success
 * */
@Deprecated("Success is success", ReplaceWith("true"), level = DeprecationLevel.ERROR)
val <Value> Success<Value>.isSuccess: Boolean get() = unexpected()

/**
 * A [Expected.Failed] is never a success
 * */
@Deprecated("Failed is never a success", ReplaceWith("false"), level = DeprecationLevel.ERROR)
val <Error> Failed<Error>.isSuccess: Boolean get() = unexpected()
