/*
 * Gets the throwable from either case when the errors are themselves Throwable.
 */
package org.norrivo.kotlin.patterns.expected.expectedMapCatchingError.operations

import org.norrivo.kotlin.patterns.expected.expectedMapCatchingError.ExpectedMapCatchingError

public inline val ExpectedMapCatchingError<Throwable>.throwable: Throwable
  get() =
    when (this) {
      is ExpectedMapCatchingError.Exception -> exception
      is ExpectedMapCatchingError.Failed -> error
    }
