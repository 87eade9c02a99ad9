package org.norrivo.kotlin.general

/**
 * Body of the calls that the compiler rejects; reaching it means such a call was made anyway.
 */
fun unexpected(): Nothing = throw IllegalStateException("This call is not expected to run")
