package org.norrivo.kotlin.logger.operators

import org.norrivo.kotlin.logger.CL
import org.norrivo.kotlin.logger.models.LogSensitivity

/**
 * Built-in try statement for convenience and a quick way to see a boolean success or failure and log the issue.
 *
 * @param tag String = ""
 * @param message String = ""
 * @param placeholders Array = arrayOf()
 * @param logger CLLogFunction - CL.logError
 * @param sensitivity LogSensitivity - LogSensitivity.Sensitive
 * @param throwableAction () -> Unit
 * @return true if the operation succeeded, false if it failed and the error was logged.
 */
public inline fun tryAndLogDidSucceed(
    tag: String = "",
    message: String = "",
    placeholders: Array<out String> = arrayOf(),
    logger: CLLogFunction = CL.logError,
    sensitivity: LogSensitivity = LogSensitivity.Sensitive,
    throwableAction: () -> Unit
): Boolean {
    // Catches every Throwable, Errors included, so the failure is only logged and never rethrown
    // to the caller.
    return try {
        throwableAction()
        true
    } catch (exception: Throwable) {
        // The spread operator forwards the array as the vararg, which is why exception and
        // sensitivity follow by name.
        logger(tag, message, *placeholders, exception = exception, sensitivity = sensitivity)

        false
    }
}
