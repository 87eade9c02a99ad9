package org.norrivo.kotlin.patterns.restartableJob

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.norrivo.kotlin.patterns.restartableJob.operations.restartableJobIn

/**
 * Creating a job with defaults.
 */
fun <First, Second, Third> CoroutineScope.restartableJobInIO(action: suspend CoroutineScope.(First, Second, Third) -> Unit): RestartableJobWith3Arguments<First, Second, Third> =
    restartableJobIn(this, Dispatchers.IO, action)
