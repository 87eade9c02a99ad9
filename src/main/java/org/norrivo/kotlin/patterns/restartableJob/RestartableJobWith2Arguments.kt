package org.norrivo.kotlin.patterns.restartableJob

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import org.norrivo.kotlin.patterns.restartableJob.base.RestartableJobContainer
import org.norrivo.kotlin.patterns.restartableJob.base.RestartableJobInterface

class RestartableJobWith2Arguments<First, Second>(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    private val action: suspend CoroutineScope.(First, Second) -> Unit
) : RestartableJobInterface {

    /**
     * Every start, cancel, hasJob and join call delegates to this one container, so they share one
     * job state.
     */
    private val container = RestartableJobContainer(scope, dispatcher)

    /**
     * Start a restartable job. May be called from any thread.
     * Will cancel any existing instance.
     *
     * Starting it from here has the same meaning as calling `.start()`
     *
     * @param first first argument
     * @param second second argument
     */
    operator fun invoke(first: First, second: Second) {
        start(first, second)
    }

    /**
     * Start a restartable job. May be called from any thread.
     * Will cancel any existing instance.
     *
     * @param first first argument
     * @param second second argument
     */
    fun start(first: First, second: Second) {
        // Each call builds a new lambda that captures this call's first and second, so a restart
        // runs with the values passed to it, never with earlier ones.
        container.startJob {
            action(first, second)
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
