/*
 * Wraps a coroutine scope so it also serves as an ExpectedContext for building success and failure
 * values.
 */
package org.norrivo.kotlin.patterns.expected

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

public class CoroutineScopeExpectedContext(
  private val scope: CoroutineScope,
) : CoroutineScope, Expected.Companion.ExpectedContext {
  /**
   * Reads the wrapped scope's context on each access, so coroutines launched here share its job
   * and cancellation.
   */
  override val coroutineContext: CoroutineContext
    get() = scope.coroutineContext

  public companion object
}

public inline fun CoroutineScope.toExpectedContext(): CoroutineScopeExpectedContext =
  CoroutineScopeExpectedContext(this)
