package org.norrivo.kotlin.patterns.restartableJob

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import org.norrivo.kotlin.patterns.restartableJob.base.RestartableJobContainer
import org.norrivo.kotlin.patterns.restartableJob.base.RestartableJobInterface

class RestartableJobWithArgument<First>(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    private val action: suspend CoroutineScope.(First) -> Unit
) : RestartableJobInterface {

    /**
     * Start, cancel, hasJob and join all delegate to this container, so every call sees the same
     * job.
     */
    private val container = RestartableJobContainer(scope, dispatcher)

    /**
     * Start a restartable job. May be called from any thread.
     * Will cancel any existing instance.
     *
     * Starting it from here has the same meaning as calling `.start()`
     *
     * @param first the single argument to pass to the action
     */
    operator fun invoke(first: First) {
        start(first)
    }

    /**
     * Start a restartable job. May be called from any thread.
     * Will cancel any existing instance.
     *
     * @param first the single argument to pass to the action
     */
    fun start(first: First) {
        // Each call builds a new lambda that captures this call's first, so a restart runs with
        // its own argument rather than an earlier one.
        container.startJob {
            action(first)
        }
    }

    override fun cancel(cancellationException: CancellationException?) {
        container.cancel(cancellationException)
    }

    override fun hasJob(): Boolean = container.hasJob()

    override suspend fun join() {
        container.join()
    }
}
