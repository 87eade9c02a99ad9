/*
 * Turns a failure into a new Expected by running a transform on its error inside
 * ExpectedContextContainer, while a success passes through unchanged. An overload for a receiver
 * already typed as Failed keeps the transform's exact result type. Overloads for receivers that
 * cannot fail are deprecated at ERROR level, so those calls are rejected at compile time.
 */
package org.norrivo.kotlin.patterns.expected.operators

import kotlin.DeprecationLevel.ERROR
import org.norrivo.kotlin.general.unexpected
import org.norrivo.kotlin.patterns.expected.Expected
import org.norrivo.kotlin.patterns.expected.Expected.Companion.ExpectedContext
import org.norrivo.kotlin.patterns.expected.Expected.Companion.ExpectedContextContainer

/**
 * Just like a 'tryFlatMap', "chains" [Expected]-bearing transformation of [Expected.Failed.Error] to
 * potential [Expected.Success]
 */
inline fun <Value : Any, Error : Any> Expected<Value, Error>.tryRecover(transform: context(ExpectedContext) (Error) -> Expected<Value, Error>): Expected<Value, Error> {
  return when (this) {
    is Expected.Success -> this
    is Expected.Failed -> with(ExpectedContextContainer) { transform(this, error) }
  }
}

/**
 * The receiver is already typed as Failed, so no branch is needed. The caller gets back exactly
 * the Result subtype the transform builds; for example, a transform that returns a Success yields
 * a Success.
 */
inline fun <Value : Any, Error : Any, Result : Expected<Value, Error>> Expected.Failed<Error>.tryRecover(
    transform: ExpectedContext.(Error) -> Result
): Result = with(ExpectedContextContainer) {
  transform(error)
}

@Deprecated(
    "If you already know its a success result you should not recover it.",
    replaceWith = ReplaceWith("this"),
    level = ERROR
)
inline fun <Value : Any> Expected.Success<Value>.tryRecover(transform: context(ExpectedContext) (Nothing) -> Expected<Value, Nothing>): Expected.Success<Value> =
    unexpected()

@Deprecated(
    "If you already know its a success result you should not recover it.",
    replaceWith = ReplaceWith("this"),
    level = ERROR
)
inline fun <Value : Any> Expected<Value, Nothing>.tryRecover(transform: context(ExpectedContext) (Nothing) -> Expected<Value, Nothing>): Expected.Success<Value> =
    unexpected()
