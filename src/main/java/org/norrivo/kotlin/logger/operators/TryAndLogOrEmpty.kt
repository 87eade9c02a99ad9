package org.norrivo.kotlin.logger.operators

import org.norrivo.kotlin.logger.CL
import org.norrivo.kotlin.logger.models.LogSensitivity

/**
 * Built-in try statement for convenience - if the action fails then it returns an empty list. There will be instances that empty is okay.
 *
 * @param tag String = ""
 * @param message String = ""
 * @param placeholders Array = arrayOf()
 * @param logger CLLogFunction - CL.logError
 * @param sensitivity LogSensitivity - LogSensitivity.Sensitive
 * @param throwableAction () -> List<T>
 * @return List<T>
 */
public inline fun <T> tryAndLogOrEmpty(
    tag: String = "",
    message: String = "",
    placeholders: Array<out String> = arrayOf(),
    logger: CLLogFunction = CL.logError,
    sensitivity: LogSensitivity = LogSensitivity.Sensitive,
    throwableAction: () -> List<T>
): List<T> {
    // throwableAction returns a non-null List, so a null from tryAndLog only means failure.
    // Callers cannot tell a failure from a genuinely empty list.
    return tryAndLog(
        tag = tag,
        message = message,
        placeholders = placeholders,
        logger = logger,
        sensitivity = sensitivity,
        throwableAction = throwableAction
    ) ?: emptyList()
}
