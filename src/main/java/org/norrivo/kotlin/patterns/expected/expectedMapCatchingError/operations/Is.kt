/*
 * Tells which case a mapping failure holds by a runtime type check on the sealed cases.
 */
package org.norrivo.kotlin.patterns.expected.expectedMapCatchingError.operations

import org.norrivo.kotlin.patterns.expected.expectedMapCatchingError.ExpectedMapCatchingError

public inline fun <Error> ExpectedMapCatchingError<Error>.isFailed(): Boolean =
  this is ExpectedMapCatchingError.Failed<Error>

/**
 * The type argument is erased at runtime, so only the Exception class is checked.
 */
public inline fun <Error> ExpectedMapCatchingError<Error>.isException(): Boolean =
  this is ExpectedMapCatchingError.Exception<Error>
