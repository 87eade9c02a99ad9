/*
 * Tests the timed cache from byTimeoutViaCurrentTime over a constructor that increments builds and
 * returns the new count, so each returned number tells which build produced it. With unwrap() the
 * calls return the plain Int; without it they return a wrapper read through value.
 */
package org.norrivo.kotlin.datastructures

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import org.norrivo.kotlin.datastructures.cachedBy.cachedByConstructor.CachedByConstructor
import org.norrivo.kotlin.datastructures.cachedBy.cachedByConstructor.operations.byTimeoutViaCurrentTime
import org.norrivo.kotlin.datastructures.cachedBy.cachedByConstructor.operations.unwrap

class CachedByConstructorTest {
    private var builds = 0

    @Test
    fun `reuses the value within the timeout`() {
        // One hour is far longer than the test runs, so the second call finds the first item still
        // valid, returns 1 again and builds stays at 1.
        val cache = CachedByConstructor.byTimeoutViaCurrentTime({ ++builds }, 1.hours).unwrap()
        assertEquals(1, cache.cachedOrGet())
        assertEquals(1, cache.cachedOrGet())
        assertEquals(1, builds)
    }

    @Test
    fun `builds again once timed out`() {
        // With a zero timeout the test expects the held item to count as expired on the next
        // check, so each call builds again: first 1, then 2.
        val cache = CachedByConstructor.byTimeoutViaCurrentTime({ ++builds }, Duration.ZERO).unwrap()
        assertEquals(1, cache.cachedOrGet())
        assertEquals(2, cache.cachedOrGet())
    }

    @Test
    fun `validity, value and invalidate`() {
        // Before the first call nothing is held, so the cache is invalid and its value is null;
        // invalidate drops the item, so the next call builds again and gives 2.
        val cache = CachedByConstructor.byTimeoutViaCurrentTime({ ++builds }, 1.hours)
        assertFalse(cache.isCacheValid())
        assertNull(cache.getCachedValue())
        assertEquals(1, cache.cachedOrGet().value)
        assertTrue(cache.isCacheValid())
        assertEquals(1, cache.getCachedValue()?.value)
        cache.invalidate()
        assertFalse(cache.isCacheValid())
        assertNull(cache.getCachedValue())
        assertEquals(2, cache.cachedOrGet().value)
    }
}
