package org.norrivo.kotlin.patterns.expected

import kotlinx.coroutines.CoroutineScope

/**
 * Each call allocates a new wrapper around this same scope.
 */
public inline fun CoroutineScope.toExpectedContext(): CoroutineScopeExpectedContext =
  CoroutineScopeExpectedContext(this)
