package org.norrivo.kotlin.patterns.restartableJob

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.norrivo.kotlin.patterns.restartableJob.operations.restartableJobIn

/**
 * Creating a job with defaults.
 */
fun CoroutineScope.restartableJobInIO(action: suspend CoroutineScope.() -> Unit): RestartableJob =
    restartableJobIn(this, Dispatchers.IO, action)
