package org.norrivo.kotlin.patterns.restartableJob

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.norrivo.kotlin.patterns.restartableJob.operations.restartableJobIn

/**
 * Creating a job with defaults.
 */
fun <First, Second> CoroutineScope.restartableJobInIO(action: suspend CoroutineScope.(First, Second) -> Unit): RestartableJobWith2Arguments<First, Second> =
    restartableJobIn(this, Dispatchers.IO, action)
