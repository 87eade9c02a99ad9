package org.norrivo.kotlin.logger.operators

import org.norrivo.kotlin.logger.CL
import org.norrivo.kotlin.logger.models.LogSensitivity
import org.norrivo.kotlin.patterns.expected.Expected
import org.norrivo.kotlin.patterns.expected.operators.applyIfFailed
import org.norrivo.kotlin.patterns.expected.operators.expectedCatching

/**
 * Built-in try statement for convenience and a quick way to see the outcome
 *
 * @param tag String = ""
 * @param message String = ""
 * @param placeholders Array = arrayOf()
 * @param logger CLLogFunction - CL.logError
 * @param sensitivity LogSensitivity - LogSensitivity.Sensitive
 * @param throwableAction () -> T
 * @return Expected<T, Throwable> returns either the success value or the throwable
 */
public inline fun <T> tryAndLogExpected(
    tag: String = "",
    message: String = "",
    placeholders: Array<out String> = arrayOf(),
    logger: CLLogFunction = CL.logError,
    sensitivity: LogSensitivity = LogSensitivity.Sensitive,
    throwableAction: () -> T
): Expected<T, Throwable> {
    return expectedCatching {
        // Marking the value as a success leaves expectedCatching to put any thrown exception on
        // the failure side.
        throwableAction().asSuccess()
    }
        .applyIfFailed {
            // Here this is the caught Throwable; logging happens only for a failed result, and the
            // chained Expected is what the caller gets back.
            logger(tag, message, *placeholders, exception = this, sensitivity = sensitivity)
        }
}
