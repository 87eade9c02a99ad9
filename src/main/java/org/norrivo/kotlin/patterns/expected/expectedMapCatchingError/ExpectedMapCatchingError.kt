/*
 * Holds a mapping failure as either an expected error or a caught throwable.
 */
package org.norrivo.kotlin.patterns.expected.expectedMapCatchingError

public sealed interface ExpectedMapCatchingError<out Error> {
  @JvmInline
  public value class Failed<out Error>(public val error: Error) : ExpectedMapCatchingError<Error>

  /**
   * Error only types this case; it stores just the throwable.
   */
  @JvmInline
  public value class Exception<out Error>(public val exception: Throwable) :
    ExpectedMapCatchingError<Error>
}
