/*
 * Represents an outcome as either a success value or an error, with builder extensions available
 * only inside an ExpectedContext receiver.
 */
package org.norrivo.kotlin.patterns.expected

public sealed interface Expected<out Value, out Error> {

  /**
   * Covariance plus Nothing as the error type lets a Success fit any Expected error type.
   */
  @JvmInline
  public value class Success<out Value>(
    public val value: Value,
  ) : Expected<Value, Nothing>

  @JvmInline
  public value class Failed<out Error>(
    public val error: Error,
  ) : Expected<Nothing, Error>

  public companion object {
    public interface ExpectedContext {
      public fun <Value> Value.asSuccess(): Success<Value> = Success(this)

      public fun <Error> Error.asFailed(): Failed<Error> = Failed(this)
    }

    public object ExpectedContextContainer : ExpectedContext
  }
}
