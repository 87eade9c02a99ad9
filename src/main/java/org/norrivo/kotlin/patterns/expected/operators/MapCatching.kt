package org.norrivo.kotlin.patterns.expected.operators

import org.norrivo.kotlin.general.unexpected
import org.norrivo.kotlin.patterns.expected.Expected
import org.norrivo.kotlin.patterns.expected.Expected.Failed
import org.norrivo.kotlin.patterns.expected.Expected.Success
import org.norrivo.kotlin.patterns.expected.expectedMapCatchingError.ExpectedMapCatchingError

/**
 * To safely map an [Expected] without losing the information of mapping failure.
 *
 * Specifies [transform] function to be applied to current [Expected] content.
 * */
inline fun <InputValue, OutputValue, Error> Expected<InputValue, Error>.mapCatching(transform: (InputValue) -> OutputValue): Expected<OutputValue, ExpectedMapCatchingError<Error>> =
    when (this) {
        is Success -> {
            try {
                // Only exceptions thrown by transform are caught; a normal return always yields
                // Success.
                Success(transform(value))
            } catch (e: Throwable) {
                // Wrapping the Throwable lets callers tell a failed mapping apart from a failure
                // that was already present.
                Failed(ExpectedMapCatchingError.Exception(e))
            }
        }
        is Failed -> {
            // An existing failure is wrapped as-is and transform is never called, so its error
            // value survives unchanged.
            Failed(ExpectedMapCatchingError.Failed(error))
        }
    }

/**
 * A [Expected.Failed] cannot be mapped because its content is already considered a failed result.
 * */
@Deprecated(
    "If you already know its a failed result you should not map it.",
    ReplaceWith("this"),
    level = DeprecationLevel.ERROR
)
inline fun <Error> Failed<Error>.mapCatching(@Suppress("UNUSED_PARAMETER") transform: (Nothing) -> Nothing): Any {
    unexpected()
}

/**
 * An [Expected] whose value type is [Nothing] cannot be mapped.
 * */
@Deprecated(
    "If you already know its a failed result you should not map it.",
    ReplaceWith("this"),
    level = DeprecationLevel.ERROR
)
/**
 * DeprecationLevel.ERROR turns these calls into compile errors; the body, reaching unexpected(),
 * runs only if the call is made anyway.
 */
inline fun <Error> Expected<Nothing, Error>.mapCatching(@Suppress("UNUSED_PARAMETER") transform: (Nothing) -> Nothing): Any {
    unexpected()
}
