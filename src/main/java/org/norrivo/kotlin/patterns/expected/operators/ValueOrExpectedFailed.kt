/*
 * Returns the success value, or passes the whole failed Expected, not just its error, to a
 * callback that cannot return normally. The caller therefore leaves by throwing or by a non-local
 * return.
 */
package org.norrivo.kotlin.patterns.expected.operators

import kotlin.DeprecationLevel.ERROR
import org.norrivo.kotlin.general.unexpected
import org.norrivo.kotlin.patterns.expected.Expected

inline fun <Value : Any, Error : Any> Expected<Value, Error>.valueOrOnExpectedFailed(onFailed: (Expected<Value, Error>) -> Nothing): Value {
  return when (this) {
    is Expected.Success -> value
    is Expected.Failed -> onFailed(this)
  }
}

@Deprecated(
    "Success will never call onFailed",
    replaceWith = ReplaceWith(""),
    level = ERROR
)
fun Expected.Success<*>.valueOrOnExpectedFailed(onFailed: (Expected<*, *>) -> Nothing): Boolean =
    unexpected()

@Deprecated(
    "Failed will always call onFailed",
    replaceWith = ReplaceWith("onFailed"),
    level = ERROR
)
/**
 * These receiver-specific overloads win overload resolution over the generic one, so calls on a
 * known outcome fail to compile.
 */
fun Expected.Failed<*>.valueOrOnExpectedFailed(onFailed: (Expected<*, *>) -> Nothing): Boolean = unexpected()
