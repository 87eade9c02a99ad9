/*
 * Runs the action once and wraps its result as a success, or any thrown Throwable as a failure,
 * using the asSuccess and asFailed helpers that ExpectedContextContainer provides.
 */
package org.norrivo.kotlin.patterns.expected.operators

import org.norrivo.kotlin.patterns.expected.Expected
import org.norrivo.kotlin.patterns.expected.Expected.Companion.ExpectedContextContainer

inline fun <T : Any> tryOrFailed(action: () -> T): Expected<T, Throwable> {
  return with(ExpectedContextContainer) {
    try {
      action().asSuccess()
    } catch (error: Throwable) {
      error.asFailed()
    }
  }
}
