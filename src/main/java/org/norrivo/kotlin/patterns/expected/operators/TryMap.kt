package org.norrivo.kotlin.patterns.expected.operators

import kotlin.DeprecationLevel.ERROR
import org.norrivo.kotlin.general.unexpected
import org.norrivo.kotlin.patterns.expected.Expected
import org.norrivo.kotlin.patterns.expected.Expected.Companion.ExpectedContext
import org.norrivo.kotlin.patterns.expected.Expected.Companion.ExpectedContextContainer

/**
 * Apply a transformation but expected to return an [Expected].
 *
 * Map the [Expected] while acting as a tryFlatMap.
 *
 * This fundamental algebraic operation "chains" [Expected]-bearing transformations to more
 * complex [transform]s to avoid wrapper situations like [Expected]<[Expected]<*, *>, *>.
 *
 * If [this] package is [Expected.Failed], the errors are propagated (not changed).
 */
inline fun <InputValue : Any, OutputValue : Any, Error : Any> Expected<InputValue, Error>.tryMap(
    transform: context(ExpectedContext)
    (InputValue) -> Expected<OutputValue, Error>
) = when (this) {
  is Expected.Success -> with(ExpectedContextContainer) { transform(this, value) }
  is Expected.Failed -> this
}

/**
 * Separate JVM name for the Success-receiver overload; the transform always runs here.
 */
@JvmName("tryMapSuccess")
inline fun <InputValue : Any, OutputValue : Any, Error : Any> Expected.Success<InputValue>.tryMap(
    transform: context(ExpectedContext)
    (InputValue) -> Expected<OutputValue, Error>
): Expected<OutputValue, Error> = with(ExpectedContextContainer) { transform(this, value) }

/**
 * ERROR level makes tryMap on a known Failed a compile error, so unexpected() is never reached
 * from compiling code.
 */
@Deprecated(
    "If you already know its a failed result you should not map it.",
    replaceWith = ReplaceWith("this"),
    level = ERROR
)
inline fun <Error : Any> Expected.Failed<Error>.tryMap(
    uselessTransform: context(ExpectedContext)
    (Nothing) -> Expected.Failed<Error>
): Expected.Failed<Error> = unexpected()

@Deprecated(
    "If you already know its a failed result you should not map it.",
    replaceWith = ReplaceWith("this"),
    level = ERROR
)
/**
 * No value of Nothing exists, so this receiver can only be a failure and the transform could never
 * run.
 */
inline fun <Error : Any> Expected<Nothing, Error>.tryMap(
    uselessTransform: context(ExpectedContext)
    (Nothing) -> Expected.Failed<Error>
): Expected.Failed<Error> = unexpected()
