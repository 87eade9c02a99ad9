/*
 * Defines the logging call shape that the tryAndLog helpers invoke with each caught throwable.
 */
package org.norrivo.kotlin.logger.operators

import org.norrivo.kotlin.logger.models.LogSensitivity

public fun interface CLLogFunction {
    /**
     * Because placeholders is a vararg, exception and sensitivity must be passed by name.
     */
    public operator fun invoke(
        tag: String,
        message: String,
        vararg placeholders: String,
        exception: Throwable?,
        sensitivity: LogSensitivity
    )
}
