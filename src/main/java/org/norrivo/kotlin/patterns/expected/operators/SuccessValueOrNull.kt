/*
 * Extracts the success value, or null when the Expected has failed. The overloads for a receiver
 * already typed as Success or Failed are more specific, so they win overload resolution and the
 * ERROR deprecation makes such calls fail to compile.
 */
package org.norrivo.kotlin.patterns.expected.operators

import kotlin.DeprecationLevel.ERROR
import org.norrivo.kotlin.general.unexpected
import org.norrivo.kotlin.patterns.expected.Expected

inline fun <Value : Any> Expected<Value, *>.successValueOrNull(): Value? = when {
  // The cast below depends on isFailed being false only for a Success.
  this.isFailed -> null
  else -> (this as Expected.Success<Value>).value
}

@Deprecated(
    "Success has a value field instead",
    replaceWith = ReplaceWith("this.value"),
    level = ERROR
)
inline fun <Value : Any> Expected.Success<Value>.successValueOrNull(): Nothing = unexpected()

@Deprecated(
    "Failed will always become null",
    replaceWith = ReplaceWith("null"),
    level = ERROR
)
inline fun <Error : Any> Expected.Failed<Error>.successValueOrNull(): Nothing = unexpected()
