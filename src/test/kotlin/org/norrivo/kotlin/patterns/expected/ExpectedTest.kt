/*
 * Tests the Expected result type through its operators: building results from values, errors and
 * thrown exceptions, reading them back, mapping successes and recovering failures. parse is the
 * shared fixture, giving Success for a numeric string and Failed with a message otherwise. The
 * catching variants are checked to keep an earlier error apart from an exception thrown in the
 * block. The last test checks that a coroutine scope can serve as the context in which asSuccess
 * is used.
 */
package org.norrivo.kotlin.patterns.expected

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.norrivo.kotlin.patterns.expected.Expected.Companion.ExpectedContextContainer
import org.norrivo.kotlin.patterns.expected.expectedMapCatchingError.ExpectedMapCatchingError
import org.norrivo.kotlin.patterns.expected.expectedMapCatchingError.operations.isException
import org.norrivo.kotlin.patterns.expected.expectedMapCatchingError.operations.isFailed
import org.norrivo.kotlin.patterns.expected.expectedMapCatchingError.operations.throwable
import org.norrivo.kotlin.patterns.expected.operators.*

class ExpectedTest {
    private fun parse(text: String): Expected<Int, String> =
        expected({ text.toInt().asSuccess() }, { "not a number: $text" })

    @Test
    fun `builds results`() {
        assertEquals(Expected.Success(4), parse("4"))
        assertEquals(Expected.Failed("not a number: x"), parse("x"))
        assertEquals(Expected.Failed("e"), with(ExpectedContextContainer) { "e".asFailed() })
        // Without a failure lambda, expected does not catch, so the NumberFormatException from
        // toInt reaches the caller.
        assertFailsWith<NumberFormatException> { expected<Int, String> { "x".toInt().asSuccess() } }
        // expectedCatching and tryOrFailed do catch the throw, and they hold the Throwable itself
        // as the error.
        val caught = expectedCatching<Int> { throw IllegalStateException("boom") }
        assertTrue((caught as Expected.Failed).error is IllegalStateException)
        assertTrue((tryOrFailed { "x".toInt() } as Expected.Failed).error is NumberFormatException)
        assertEquals(Expected.Success(3), tryOrFailed { 3 })
        assertEquals(Expected.Success(0), Expected.successOrFailed(0, "none"))
        // Only null counts as missing: 0 still gives Success, and the given error "none" is used
        // only for null.
        assertEquals(Expected.Failed("none"), Expected.successOrFailed(null as Int?, "none"))
        // The error is built as a Throwable that carries the message "bad" and the given exception
        // as its cause.
        val failed = Expected.FailedException("bad", IllegalStateException())
        assertEquals("bad", failed.error.message)
        assertTrue(failed.error.cause is IllegalStateException)
    }

    @Test
    fun `reads results`() {
        assertTrue(parse("1").isSuccess)
        assertTrue(parse("x").isFailed)
        assertEquals(1, parse("1").successValueOrNull())
        assertNull(parse("x").successValueOrNull())
        assertEquals(7, parse("7").valueOrDefault(0))
        assertEquals(0, parse("x").valueOrDefault(0))
        assertEquals(-1, parse("x").valueOrDefault { -1 })
        // Here the value and error types are both String, and value() gives back the error "a" for
        // a failure.
        assertEquals("a", (Expected.Failed("a") as Expected<String, String>).value())
        // With Nothing as the error type the result can only be a success, so the value property
        // reads 5 without a check.
        assertEquals(5, (Expected.Success(5) as Expected<Int, Nothing>).value)
        // The block throws, so the test passing shows it is not called for a success.
        assertEquals(2, parse("2").valueOrOnExpectedFailed { throw AssertionError() })
    }

    private fun doubledOrMessage(text: String): String {
        // The return inside the lambda leaves doubledOrMessage itself, which the language allows
        // only because valueOrOnFailed is inline. On failure the error string becomes the method's
        // result.
        val number = parse(text).valueOrOnFailed { error -> return error }
        return (number * 2).toString()
    }

    private fun failedOrNull(text: String): Expected<Int, String>? {
        // Same early return, but the block receives the whole Failed result rather than its error.
        parse(text).valueOrOnExpectedFailed { failed -> return failed }
        return null
    }

    @Test
    fun `valueOrOnFailed returns from its caller`() {
        assertEquals("6", doubledOrMessage("3"))
        assertEquals("not a number: y", doubledOrMessage("y"))
        assertEquals(Expected.Failed("not a number: y"), failedOrNull("y"))
    }

    @Test
    fun `transforms a success`() {
        assertEquals(Expected.Success(3), parse("2").map { it + 1 })
        assertEquals(Expected.Failed("not a number: x"), parse("x").map { it + 1 })
        assertEquals(Expected.Success(10), parse("5").tryMap { v -> (v * 2).asSuccess() })
        // tryMap lets the block fail: 5 is odd, so the block's own Failed("odd") is the result.
        assertEquals(Expected.Failed("odd"), parse("5").tryMap { v -> if (v % 2 == 0) v.asSuccess() else "odd".asFailed() })
        // A failed input skips the block and keeps the original error.
        assertEquals(Expected.Failed("not a number: x"), parse("x").tryMap { v -> v.asSuccess() })
    }

    @Test
    fun `mapCatching tells an earlier failure from a throw`() {
        assertEquals(Expected.Success(2), parse("1").mapCatching { it * 2 })
        // mapCatching wraps every error in ExpectedMapCatchingError. An earlier failure becomes
        // its Failed case holding the old message, and a throw in the block becomes the exception
        // case (1 / 0 throws ArithmeticException).
        val earlier = (parse("x").mapCatching { it * 2 } as Expected.Failed).error
        assertTrue(earlier.isFailed() && !earlier.isException())
        assertEquals("not a number: x", (earlier as ExpectedMapCatchingError.Failed).error)
        val thrown = (parse("0").mapCatching { 1 / it } as Expected.Failed).error
        assertTrue(thrown.isException() && !thrown.isFailed())
        val cause = IllegalStateException()
        val throwableError: Expected<Int, Throwable> = Expected.Failed(cause)
        // When the earlier error is itself a Throwable, throwable gives back that same instance.
        assertSame(cause, (throwableError.mapCatching { it } as Expected.Failed).error.throwable)
    }

    @Test
    fun `recovers a failure`() {
        // recover runs only on failure: parse("4") keeps 4, and the block receives the error, so
        // "e".length gives 1.
        assertEquals(Expected.Success(0), parse("x").recover { 0 })
        assertEquals(Expected.Success(4), parse("4").recover { 0 })
        assertEquals(Expected.Success(1), Expected.Failed("e").recover { it.length })
        assertEquals(Expected.Success(9), parse("x").recoverCatching { 9 })
        // The message is not empty, so the block returns Success(-1); a block that returns Failed
        // replaces the old error, as with "again".
        assertEquals(Expected.Success(-1), parse("x").tryRecover { e -> if (e.isEmpty()) e.asFailed() else (-1).asSuccess() })
        assertEquals(Expected.Failed("again"), parse("x").tryRecover { "again".asFailed() })
        assertEquals(Expected.Success(3), parse("3").tryRecover { (-1).asSuccess() })
    }

    @Test
    fun `recoverCatching keeps the error and the exception`() {
        val exception = IllegalStateException("still broken")
        // When the recovery throws, the error becomes an ExpectedExceptionFailed that holds both
        // the original message and the thrown exception.
        val failed = parse("x").recoverCatching { throw exception } as Expected.Failed
        assertEquals("not a number: x", failed.error.error)
        assertSame(exception, failed.error.exception)
    }

    @Test
    fun `offers results inside coroutines`() = runBlocking {
        coroutineScope {
            // The context carries this scope's coroutineContext, so async can be started through
            // it and asSuccess can be used inside its block.
            val context = toExpectedContext()
            assertSame(coroutineContext, context.coroutineContext)
            val result = with(context) { async { 5.asSuccess() } }.await()
            assertEquals(Expected.Success(5), result)
        }
    }
}
