package org.norrivo.kotlin.patterns.restartableJob.base

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

/**
 * Holds the current instance of a restartable job. Safe to call from any thread.
 */
class RestartableJobContainer(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) {
    private val lock = Any()
    private var job: Job? = null

    /**
     * Cancels the instance before it and launches [action] once that one has completed,
     * so two instances never run at the same time.
     */
    fun startJob(action: suspend CoroutineScope.() -> Unit) {
        synchronized(lock) {
            val previous = job
            previous?.cancel()
            job = scope.launch(dispatcher) {
                previous?.cancelAndJoin()
                action()
            }
        }
    }

    fun cancel(cancellationException: CancellationException?) {
        synchronized(lock) { job }?.cancel(cancellationException)
    }

    fun hasJob(): Boolean = synchronized(lock) { job }?.isActive == true

    suspend fun join() {
        synchronized(lock) { job }?.join()
    }
}
