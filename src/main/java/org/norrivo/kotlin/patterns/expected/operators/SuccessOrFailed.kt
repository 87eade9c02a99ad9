package org.norrivo.kotlin.patterns.expected.operators

import org.norrivo.kotlin.patterns.expected.Expected

/**
 * If [potentialSuccess] is `null` then this function returns a failed result with the [potentialErrorOrFallback].
 * Otherwise it returns a [Expected.Success] holding [potentialSuccess].
 * */
inline fun <Value, Error> Expected.Companion.successOrFailed(potentialSuccess: Value?, potentialErrorOrFallback: Error): Expected<Value, Error> {
     // This expected overload rethrows, so nothing is caught; it only provides asFailed and
     // asSuccess.
     return expected {
        // Only null selects failure; any non-null value, including empty or zero, becomes Success.
        when (potentialSuccess) {
            null -> potentialErrorOrFallback.asFailed()
            else -> potentialSuccess.asSuccess()
        }
    }
}
