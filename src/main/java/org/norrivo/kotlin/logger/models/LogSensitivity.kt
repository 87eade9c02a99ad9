package org.norrivo.kotlin.logger.models

/**
 * How sensitive the content of a log entry is.
 */
public enum class LogSensitivity {
    Sensitive
}
