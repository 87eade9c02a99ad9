/*
 * Overloads that choose the restartable job type by how many parameters the action takes, from
 * none up to three, and hand the scope, dispatcher and action unchanged to that type's
 * constructor. The caller uses one function name, and the overload follows from the parameters in
 * the action's type or from the type arguments given. The returned job does not run the action by
 * itself; it starts only when invoked.
 */
package org.norrivo.kotlin.patterns.restartableJob.operations

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import org.norrivo.kotlin.patterns.restartableJob.RestartableJob
import org.norrivo.kotlin.patterns.restartableJob.RestartableJobWith2Arguments
import org.norrivo.kotlin.patterns.restartableJob.RestartableJobWith3Arguments
import org.norrivo.kotlin.patterns.restartableJob.RestartableJobWithArgument

fun restartableJobIn(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    action: suspend CoroutineScope.() -> Unit
): RestartableJob = RestartableJob(scope, dispatcher, action)

/**
 * A call such as restartableJobIn<String>(scope, dispatcher) { name -> ... } lands here and gives
 * a job typed by that one argument.
 */
fun <First> restartableJobIn(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    action: suspend CoroutineScope.(First) -> Unit
): RestartableJobWithArgument<First> = RestartableJobWithArgument(scope, dispatcher, action)

fun <First, Second> restartableJobIn(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    action: suspend CoroutineScope.(First, Second) -> Unit
): RestartableJobWith2Arguments<First, Second> = RestartableJobWith2Arguments(scope, dispatcher, action)

fun <First, Second, Third> restartableJobIn(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    action: suspend CoroutineScope.(First, Second, Third) -> Unit
): RestartableJobWith3Arguments<First, Second, Third> = RestartableJobWith3Arguments(scope, dispatcher, action)
