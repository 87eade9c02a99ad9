package org.norrivo.kotlin.patterns.restartableJob

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.norrivo.kotlin.patterns.restartableJob.operations.restartableJobIn

/**
 * Creating a job with defaults.
 */
fun <Input> CoroutineScope.restartableJobInIO(action: suspend CoroutineScope.(Input) -> Unit): RestartableJobWithArgument<Input> =
    restartableJobIn(this, Dispatchers.IO, action)
