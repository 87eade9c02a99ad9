/*
 * Tests jobs made by restartableJobInIO: a restart runs the next action only after the cancelled
 * instance has ended, cancel stops a running instance, and join waits for the action. events is a
 * synchronized list because actions may add to it from other threads.
 */
package org.norrivo.kotlin.patterns.restartableJob

import java.util.Collections
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class RestartableJobTest {
    private val events = Collections.synchronizedList(mutableListOf<String>())

    @Test
    fun `a restart cancels the instance before it`() = runBlocking {
        val firstStarted = CompletableDeferred<Unit>()
        val job = restartableJobInIO<String, Int> { name, number ->
            if (name == "a") {
                firstStarted.complete(Unit)
                // Instance a waits until it is cancelled, then spends 100 ms in cleanup that
                // cannot be cancelled before recording its end. The CancellationException then
                // leaves the action, so "a1" is never added.
                try { awaitCancellation() } finally { withContext(NonCancellable) { delay(100) }; events += "a ended" }
            }
            events += "$name$number"
        }
        job("a", 1)
        // Waiting here makes sure a is running, so the restart has an instance to cancel.
        firstStarted.await()
        job.start("b", 2)
        withTimeout(5_000) { job.join() }
        // "a ended" coming before "b2" shows that b ran only after a had finished, not just after
        // a was cancelled.
        assertEquals(listOf("a ended", "b2"), events)
        assertFalse(job.hasJob())
    }

    @Test
    fun `cancel stops a running instance`() = runBlocking {
        val started = CompletableDeferred<Unit>()
        val job = restartableJobInIO { started.complete(Unit); awaitCancellation() }
        job()
        started.await()
        assertTrue(job.hasJob())
        // Passing null cancels the instance without a custom cause, which ends its
        // awaitCancellation.
        job.cancel(null)
        withTimeout(5_000) { job.join() }
        assertFalse(job.hasJob())
    }

    @Test
    fun `join waits for the action`() = runBlocking {
        val job = restartableJobInIO<Int> { events += "ran $it" }
        job(1)
        withTimeout(5_000) { job.join() }
        assertEquals(listOf("ran 1"), events)
    }
}
