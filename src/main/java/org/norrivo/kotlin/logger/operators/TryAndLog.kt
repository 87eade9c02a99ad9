package org.norrivo.kotlin.logger.operators

import org.norrivo.kotlin.logger.CL
import org.norrivo.kotlin.logger.models.LogSensitivity

/**
 * Built-in try statement for convenience.
 *
 * @param tag String = ""
 * @param message String = ""
 * @param placeholders Array = arrayOf()
 * @param logger CLLogFunction - CL.logError
 * @param sensitivity LogSensitivity - LogSensitivity.Sensitive
 * @param throwableAction () -> T
 * @return T?
 */
public inline fun <T> tryAndLog(
    tag: String = "",
    message: String = "",
    placeholders: Array<out String> = arrayOf(),
    logger: CLLogFunction = CL.logError,
    sensitivity: LogSensitivity = LogSensitivity.Sensitive,
    throwableAction: () -> T
): T? {
    // When T is nullable, a successful null result looks the same as a logged failure.
    return try {
        throwableAction()
    } catch (exception: Throwable) {
        logger(tag, message, *placeholders, exception = exception, sensitivity = sensitivity)

        null
    }
}
