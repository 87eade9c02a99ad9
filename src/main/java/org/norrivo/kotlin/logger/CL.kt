package org.norrivo.kotlin.logger

import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import org.norrivo.kotlin.logger.operators.CLLogFunction

/**
 * Log functions that write through java.util.logging, on the logger named by the tag.
 * Entries stay on this machine, so the sensitivity asks nothing more of them.
 */
public object CL {
    public val logError: CLLogFunction = CLLogFunction { tag, message, placeholders, exception, _ ->
        val record = LogRecord(Level.SEVERE, message)
        record.loggerName = tag
        record.parameters = arrayOf<Any?>(*placeholders)
        record.thrown = exception
        Logger.getLogger(tag).log(record)
    }
}
