package org.norrivo.kotlin.patterns.restartableJob.base

import java.util.concurrent.CancellationException

interface RestartableJobInterface {
    /**
     * Cancels the running instance, if any.
     */
    fun cancel(cancellationException: CancellationException?)

    /**
     * Whether an instance is still active.
     */
    fun hasJob(): Boolean

    /**
     * Suspends until the current instance has completed.
     */
    suspend fun join()
}
