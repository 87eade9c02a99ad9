package org.norrivo.kotlin.patterns.restartableJob

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import org.norrivo.kotlin.patterns.restartableJob.base.RestartableJobContainer
import org.norrivo.kotlin.patterns.restartableJob.base.RestartableJobInterface

class RestartableJobWith3Arguments<First, Second, Third>(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    private val action: suspend CoroutineScope.(First, Second, Third) -> Unit
) : RestartableJobInterface {

    /**
     * All of start, cancel, hasJob and join delegate to this single container, so every call acts
     * on the same job state.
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
     * @param third third argument
     */
    operator fun invoke(first: First, second: Second, third: Third) {
        start(first, second, third)
    }

    /**
     * Start a restartable job. May be called from any thread.
     * Will cancel any existing instance.
     *
     * @param first first argument
     * @param second second argument
     * @param third third argument
     */
    fun start(first: First, second: Second, third: Third) {
        // Each call wraps action in a fresh lambda that captures first, second and third as passed
        // here, so a restart never reuses arguments from an earlier start.
        container.startJob {
            action(first, second, third)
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
