package org.norrivo.kotlin.patterns.restartableJob

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import org.norrivo.kotlin.patterns.restartableJob.base.RestartableJobContainer
import org.norrivo.kotlin.patterns.restartableJob.base.RestartableJobInterface

/**
 * A restartable job is a pattern that allows asynchronous, cancellable jobs to be easily started multiple times,
 * with each new instance automatically cancelling the old instance.
 *
 * This means multiple instances of the job cannot run at the same time,
 * and the old instances will not be possible to leak out of this object.
 */
class RestartableJob(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    private val action: suspend CoroutineScope.() -> Unit
) : RestartableJobInterface {

    /**
     * All of start, cancel, hasJob and join delegate to this one container, so every call acts on
     * the same job state.
     */
    private val container = RestartableJobContainer(scope, dispatcher)

    /**
     * Start a restartable job. May be called from any thread.
     * Will cancel any existing instance.
     *
     * Starting it from here has the same meaning as calling `.start()`
     */
    operator fun invoke() {
        start()
    }

    /**
     * Start a restartable job. May be called from any thread.
     * Will cancel any existing instance.
     */
    fun start() {
        // The same argument-free action is handed over on every start, so repeated starts run
        // identical work.
        container.startJob(action)
    }

    override fun cancel(cancellationException: CancellationException?) {
        container.cancel(cancellationException)
    }

    override fun hasJob(): Boolean = container.hasJob()

    override suspend fun join() {
        container.join()
    }
}
