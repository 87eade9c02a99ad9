/*
 * Contract for a cache that can check, read and discard its stored value.
 */
package org.norrivo.kotlin.datastructures

interface Cacheable<T> {
    fun isCacheValid(): Boolean
    fun getCachedValue(): T?
    fun invalidate()

}
