package org.norrivo.kotlin.patterns.expected.operators

import org.norrivo.kotlin.general.unexpected
import org.norrivo.kotlin.patterns.expected.Expected
import org.norrivo.kotlin.patterns.expected.Expected.Failed
import org.norrivo.kotlin.patterns.expected.Expected.Success

/**
 * Specifies [transform] function to be applied to current [Expected] content.
 * */
inline fun <InputValue, OutputValue, Error> Expected<InputValue, Error>.map(transform: (InputValue) -> OutputValue): Expected<OutputValue, Error> =
    when (this) {
        is Success -> {
            // Exceptions from transform propagate to the caller; mapCatching captures them
            // instead.
            Success(transform(value))
        }
        is Failed -> {
            // Failed is rebuilt rather than returned because the value type becomes OutputValue;
            // the error value passes through untouched.
            Failed(error)
        }
    }



/**
 * Maps a [Expected.Success] directly to a new [Expected.Success].
 * */
inline fun <InputValue, OutputValue> Success<InputValue>.map(transform: (InputValue) -> OutputValue) = Success(transform(value))

/**
 * A [Expected.Failed] cannot be mapped because its content is already considered a failed result.
 * */
@Deprecated(
        "If you already know its a failed result you should not map it.",
        ReplaceWith("this"),
        level = DeprecationLevel.ERROR
)
/**
 * The default empty lambda lets map() with no argument also resolve here, so every map call on a
 * known Failed is rejected.
 */
inline fun <Error> Failed<Error>.map(@Suppress("UNUSED_PARAMETER") uselessTransform: (Void) -> Unit = {}): Any {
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
 * With a Nothing value type no Success can exist, so transform could never run; calling map is a
 * compile error.
 */
inline fun <Error> Expected<Nothing, Error>.map(@Suppress("UNUSED_PARAMETER") uselessTransform: (Void) -> Unit = {}): Any {
    unexpected()
}
