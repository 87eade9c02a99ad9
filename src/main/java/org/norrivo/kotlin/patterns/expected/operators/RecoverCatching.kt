package org.norrivo.kotlin.patterns.expected.operators

import org.norrivo.kotlin.general.unexpected
import org.norrivo.kotlin.patterns.expected.Expected
import org.norrivo.kotlin.patterns.expected.Expected.Failed
import org.norrivo.kotlin.patterns.expected.Expected.Success

/**
 * To safely recover an [Expected] without losing the information of recovering failure.
 *
 * Specifies [transform] function to be applied to current [Expected] content.
 * */
inline fun <Value, Error> Expected<Value, Error>.recoverCatching(transform: (Error) -> Value): Expected<Value, ExpectedExceptionFailed<Error>> =
        when (this) {
            is Success -> this
            is Failed -> try {
                Success(transform(error))
            } catch (e: Throwable) {
                // Both the original error and the Throwable from transform are kept, so a failed
                // recovery loses neither.
                Failed(ExpectedExceptionFailed(error, e))
            }
        }

/**
 * A [Expected.Success] cannot be recovered because its content is already considered a success result.
 * */
@Deprecated(
        "If you already know its a success result you should not recover it.",
        ReplaceWith("this"),
        level = DeprecationLevel.ERROR
)
/**
 * A compile error at ERROR level; the Nothing return type marks that this body never completes
 * normally.
 */
inline fun <Value, Error> Success<Value>.recoverCatching(@Suppress("UNUSED_PARAMETER") transform: (Error) -> Value): Nothing {
    unexpected()
}
