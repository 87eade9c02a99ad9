package org.norrivo.kotlin.patterns.expected.operators

import kotlin.DeprecationLevel.ERROR
import org.norrivo.kotlin.general.unexpected
import org.norrivo.kotlin.patterns.expected.Expected

/**
 * On Success, returns the success result value.
 *
 * Otherwise, returns [defaultValue].
 *
 * @see valueOrNull
 * @see valueOrException
 * @see valueOrOnFailed
 * @see valueOrOnExpectedFailed
 * @see valueOrDefault
 */
inline fun <Data : Any, Error : Any> Expected<Data, Error>.valueOrDefault(defaultValue: Data): Data = when (this) {
  is Expected.Success -> value
  else -> defaultValue
}

/**
 * On Success, returns the success result value.
 *
 * Otherwise, returns the result of [defaultLazy].
 *
 * @see valueOrNull
 * @see valueOrException
 * @see valueOrOnFailed
 * @see valueOrOnExpectedFailed
 * @see valueOrDefault
 */
inline fun <Data : Any, Error : Any> Expected<Data, Error>.valueOrDefault(defaultLazy: () -> Data): Data = when (this) {
  is Expected.Success -> value
  else -> defaultLazy()
}

/**
 * ERROR level rejects these calls on a known Success or Failed at compile time; unexpected() is
 * never reached.
 */
@Deprecated("Success has a value field instead", replaceWith = ReplaceWith("this.value"), level = ERROR)
fun Expected.Success<*>.valueOrDefault(defaultValue: Any?): Nothing = unexpected()

/**
 * A known Failed can only ever yield the default.
 */
@Deprecated(
    "Failed will always use the default argument",
    replaceWith = ReplaceWith("defaultValue"),
    level = ERROR
)
fun Expected.Failed<*>.valueOrDefault(defaultValue: Any?): Nothing = unexpected()

/**
 * Lambda form mirrors the eager one; Any? parameters let these overloads match whatever argument
 * is passed.
 */
@Deprecated("Success has a value field instead", replaceWith = ReplaceWith("this.value"), level = ERROR)
fun Expected.Success<*>.valueOrDefault(default: () -> Any?): Nothing = unexpected()

@Deprecated(
    "Failed will always run the default argument",
    replaceWith = ReplaceWith("default"),
    level = ERROR
)
/**
 * Blocked like the eager Failed overload above.
 */
fun Expected.Failed<*>.valueOrDefault(default: () -> Any?): Nothing = unexpected()
