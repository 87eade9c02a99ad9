package org.norrivo.kotlin.patterns.expected.operators

import kotlin.DeprecationLevel.ERROR
import org.norrivo.kotlin.general.unexpected
import org.norrivo.kotlin.patterns.expected.Expected

/**
 * On Success, returns the success result value.
 *
 * Otherwise, run [onFailed] with [Expected.Failed.Error]
 *
 * @throws Nothing If you use this operator, you can only throw or return to exit the operator
 */
inline fun <Value : Any, Error : Any> Expected<Value, Error>.valueOrOnFailed(onFailed: (Error) -> Nothing): Value {
  // onFailed returns Nothing, so this when has type Value; being inline, it may return from the
  // caller.
  return when (this) {
    is Expected.Success -> value
    is Expected.Failed -> onFailed(error)
  }
}

/**
 * Any handler type is accepted here; ERROR level rejects the call for a known Success.
 */
@Deprecated("Success has a value field instead", replaceWith = ReplaceWith("this.value"), level = ERROR)
inline fun Expected.Success<*>.valueOrOnFailed(onFailed: (Any) -> Nothing): Nothing = unexpected()

@Deprecated(
    "Failed will always run the onFailed argument",
    replaceWith = ReplaceWith("onFailed(error)"),
    level = ERROR
)
inline fun Expected.Failed<*>.valueOrOnFailed(onFailed: (Any) -> Nothing): Nothing = unexpected()
