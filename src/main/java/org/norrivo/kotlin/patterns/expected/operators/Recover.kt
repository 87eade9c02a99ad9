package org.norrivo.kotlin.patterns.expected.operators

import org.norrivo.kotlin.general.unexpected
import org.norrivo.kotlin.patterns.expected.Expected
import org.norrivo.kotlin.patterns.expected.Expected.Failed
import org.norrivo.kotlin.patterns.expected.Expected.Success

/**
 * Specifies [transform] function to be applied to current [Expected] failure content.
 * */
inline fun <Value, Error> Expected<Value, Error>.recover(transform: (Error) -> Value) = when (this) {
    is Success -> Success(value)
    is Failed -> Success(transform(error))
}

/**
 * Directly constructs a [Expected.Success] from the content of a [Expected.Failed].
 * */
inline fun <Value, Error> Failed<Error>.recover(transform: (Error) -> Value) = Success(transform(error))

/**
 * A [Expected.Success] cannot be recovered because its content is already considered a success result.
 * */
@Deprecated(
        "If you already know its a success result you should not recover it.",
        ReplaceWith("this"),
        level = DeprecationLevel.ERROR
)
/**
 * A distinct JVM name avoids a signature clash with the generic recover, since both erase to an
 * Expected and a function parameter.
 */
@JvmName("recoverAlwaysSuccess")
inline fun <Value> Expected<Value, Nothing>.recover(@Suppress("UNUSED_PARAMETER") uselessTransform: (Any?) -> Unit): Any {
    // With a Nothing error type no Failed can exist, so transform could never run; calling recover
    // is a compile error.
    unexpected()
}
