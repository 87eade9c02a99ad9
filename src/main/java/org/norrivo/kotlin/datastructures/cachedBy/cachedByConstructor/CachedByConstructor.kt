package org.norrivo.kotlin.datastructures.cachedBy.cachedByConstructor

import org.norrivo.kotlin.datastructures.Cacheable

/**
 * Holds the item that [construct] builds and gives it back while [isItemValid] passes on it;
 * otherwise a new item is constructed and held.
 */
class CachedByConstructor<T>(
    private val construct: () -> T,
    private val isItemValid: (T) -> Boolean
) : Cacheable<T> {

    private var isHeld = false
    private var item: T? = null

    fun cachedOrGet(): T {
        @Suppress("UNCHECKED_CAST")
        if (isCacheValid()) return item as T
        val newItem = construct()
        item = newItem
        isHeld = true
        return newItem
    }

    @Suppress("UNCHECKED_CAST")
    override fun isCacheValid(): Boolean = isHeld && isItemValid(item as T)

    override fun getCachedValue(): T? = item

    override fun invalidate() {
        isHeld = false
        item = null
    }

    companion object
}
