package org.norrivo.kotlin.patterns.expected.operators

import org.norrivo.kotlin.patterns.expected.Expected
import org.norrivo.kotlin.patterns.expected.Expected.Companion.ExpectedContext
import org.norrivo.kotlin.patterns.expected.Expected.Companion.ExpectedContextContainer

/**
 * Runs [action] within an [ExpectedContext].
 * Any [Throwable] thrown by [action] is converted with [onException] into a [Expected.Failed] result.
 * */
inline fun <Value, Error> expected(
        action: ExpectedContext.() -> Expected<Value, Error>,
        onException: (Throwable) -> Error
): Expected<Value, Error> {
    return try {
        ExpectedContextContainer.action()
    } catch (e: Throwable) {
        // If onException itself throws, that exception escapes to the caller, since it runs inside
        // the catch block.
        with(ExpectedContextContainer) { onException(e).asFailed() }
    }
}

/**
 * Runs [action] within an [ExpectedContext]; any [Throwable] thrown by [action] is rethrown.
 * */
inline fun <Value, Error> expected(
    action: ExpectedContext.() -> Expected<Value, Error>
): Expected<Value, Error> {
    return try {
        ExpectedContextContainer.action()
    } catch (exception: Throwable) {
        // Rethrowing the same Throwable behaves as if there were no try; the block only supplies
        // the ExpectedContext receiver.
        throw exception
    }
}

/**
  * [expected] is dedicated to [Expected] with a [Expected.Failed] case of [Throwable]
  * just like in `kotlin.runCatching`
  * */
inline fun <Data> expectedCatching(action: ExpectedContext.() -> Expected<Data, Throwable>): Expected<Data, Throwable> {
    return try {
        ExpectedContextContainer.action()
    } catch (exception: Throwable) {
        // Every Throwable, including Error subclasses, becomes a Failed; nothing thrown by action
        // reaches the caller.
        with(ExpectedContextContainer) { exception.asFailed() }
    }
}
