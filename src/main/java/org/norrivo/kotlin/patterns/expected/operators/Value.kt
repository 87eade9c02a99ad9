package org.norrivo.kotlin.patterns.expected.operators

import org.norrivo.kotlin.patterns.expected.Expected

/**
 * The returned value of successful and failed results.
 */
inline fun <T : Any> Expected<T, T>.value(): T = when (this) {
  is Expected.Failed -> error
  is Expected.Success -> value
}

/**
 * The success value of a result that cannot fail.
 */
inline val <Value : Any> Expected<Value, Nothing>.value: Value
  get() = (this as Expected.Success<Value>).value
