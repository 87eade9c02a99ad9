/*
 * Tests the tryAndLog helpers against a recording CLLogFunction. When the block throws, each
 * helper returns its fallback (null, false, Failed or an empty list) and hands the tag, message,
 * placeholders, exception and a sensitivity to the logger exactly once. When the block succeeds,
 * the helper returns the value and logs nothing. The last test calls the helper without passing a
 * logger and reads the java.util.logging record back through a handler.
 */
package org.norrivo.kotlin.logger

import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import java.util.logging.SimpleFormatter
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import org.norrivo.kotlin.logger.models.LogSensitivity
import org.norrivo.kotlin.logger.operators.CLLogFunction
import org.norrivo.kotlin.logger.operators.tryAndLog
import org.norrivo.kotlin.logger.operators.tryAndLogDidSucceed
import org.norrivo.kotlin.logger.operators.tryAndLogExpected
import org.norrivo.kotlin.logger.operators.tryAndLogOrEmpty
import org.norrivo.kotlin.patterns.expected.Expected

class TryAndLogTest {
    private val calls = mutableListOf<List<Any?>>()
    /**
     * Stores each call as a list so that assertEquals compares whole calls. The placeholders are
     * copied into a list because arrays compare by identity and would never be equal.
     */
    private val recorder = CLLogFunction { tag, message, placeholders, exception, sensitivity ->
        calls += listOf(tag, message, placeholders.toList(), exception, sensitivity)
    }
    private val failure = IllegalStateException("boom")

    private fun assertLoggedOnce() {
        // The expected entry holds Sensitive although no test passes a sensitivity, so it is the
        // value the helpers send when none is given.
        assertEquals(listOf(listOf<Any?>("Tag", "bad {0}", listOf("q"), failure, LogSensitivity.Sensitive)), calls)
    }

    @Test
    fun `tryAndLog returns null and logs a throw`() {
        assertNull(tryAndLog("Tag", "bad {0}", arrayOf("q"), recorder) { throw failure })
        assertLoggedOnce()
        // Each success call runs after the failure, and calls.size staying at 1 shows that a block
        // which returns normally logs nothing.
        assertEquals(3, tryAndLog(logger = recorder) { 3 })
        assertEquals(1, calls.size)
    }

    @Test
    fun `tryAndLogDidSucceed returns false and logs a throw`() {
        assertFalse(tryAndLogDidSucceed("Tag", "bad {0}", arrayOf("q"), recorder) { throw failure })
        assertLoggedOnce()
        assertTrue(tryAndLogDidSucceed(logger = recorder) { })
        assertEquals(1, calls.size)
    }

    @Test
    fun `tryAndLogExpected returns Failed and logs a throw`() {
        assertEquals(Expected.Failed(failure), tryAndLogExpected<Int>("Tag", "bad {0}", arrayOf("q"), recorder) { throw failure })
        assertLoggedOnce()
        assertEquals(Expected.Success(4), tryAndLogExpected(logger = recorder) { 4 })
        assertEquals(1, calls.size)
    }

    @Test
    fun `tryAndLogOrEmpty returns an empty list and logs a throw`() {
        assertEquals(emptyList(), tryAndLogOrEmpty<Int>("Tag", "bad {0}", arrayOf("q"), recorder) { throw failure })
        assertLoggedOnce()
        assertEquals(listOf(1, 2), tryAndLogOrEmpty(logger = recorder) { listOf(1, 2) })
        assertEquals(1, calls.size)
    }

    @Test
    fun `CL logError writes the entry`() {
        val records = mutableListOf<LogRecord>()
        val logger = Logger.getLogger("Parse")
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { records += record }
            override fun flush() {}
            override fun close() {}
        }
        // The handler is removed in finally, so it does not stay on the logger registered under
        // Parse, which other code gets by the same name.
        logger.addHandler(handler)
        try {
            assertNull(tryAndLog(tag = "Parse", message = "bad {0}", placeholders = arrayOf("q")) { "q".toInt() })
        } finally {
            logger.removeHandler(handler)
        }
        val record = records.single()
        assertEquals(Level.SEVERE, record.level)
        // formatMessage fills {0} from the record's parameters, which hold the placeholders, and
        // gives "bad q".
        assertEquals("bad q", SimpleFormatter().formatMessage(record))
        assertTrue(record.thrown is NumberFormatException)
    }
}
