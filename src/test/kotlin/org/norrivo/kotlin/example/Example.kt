/*
 * Runnable walk-through of the library: parsing into Expected and transforming the result, logging
 * a call that throws, a cache built once within its timeout, and a job that is restarted before it
 * finishes.
 */
package org.norrivo.kotlin.example

import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.norrivo.kotlin.datastructures.cachedBy.cachedByConstructor.CachedByConstructor
import org.norrivo.kotlin.datastructures.cachedBy.cachedByConstructor.operations.byTimeoutViaCurrentTime
import org.norrivo.kotlin.datastructures.cachedBy.cachedByConstructor.operations.unwrap
import org.norrivo.kotlin.logger.operators.tryAndLog
import org.norrivo.kotlin.patterns.expected.Expected
import org.norrivo.kotlin.patterns.expected.operators.expected
import org.norrivo.kotlin.patterns.expected.operators.map
import org.norrivo.kotlin.patterns.expected.operators.valueOrDefault
import org.norrivo.kotlin.patterns.restartableJob.restartableJobInIO

/**
 * toInt either gives Success with the number or throws; the second lambda turns that failure into
 * a message, so parse("x") gives Failed("not a number: x").
 */
fun parse(text: String): Expected<Int, String> = expected({ text.toInt().asSuccess() }, { "not a number: $text" })

fun main() = runBlocking {
    println("parse(\"21\").map { it * 2 } = ${parse("21").map { it * 2 }}")
    println("parse(\"x\") = ${parse("x")}, or default ${parse("x").valueOrDefault(0)}")
    // toInt throws on "q", so tryAndLog logs the entry under tag Parse with {0} filled as "bad q"
    // and yields null.
    println("tryAndLog { \"q\".toInt() } = ${tryAndLog(tag = "Parse", message = "bad {0}", placeholders = arrayOf("q")) { "q".toInt() }}")

    var builds = 0
    val cache = CachedByConstructor.byTimeoutViaCurrentTime({ ++builds }, 1.hours).unwrap()
    println("cached: ${cache.cachedOrGet()} ${cache.cachedOrGet()}, built $builds time(s)")

    val job = restartableJobInIO<String> { name -> delay(200); println("restartable job ran with $name") }
    // The second call restarts the job while the first instance is still in its 200 ms delay, so
    // that instance is cancelled and the printed line is expected with b; join keeps main running
    // until it has printed.
    job("a")
    job("b")
    job.join()
}
