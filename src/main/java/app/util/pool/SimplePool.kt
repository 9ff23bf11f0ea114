package app.util.pool

import androidx.core.util.Pools.Pool

/**
 * Simple (non-synchronized) pool of objects.
 *
 * @param T The pooled type
 * @param max The maximum number of instances that can be stored in the pool
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
open class SimplePool<T : Any>(max: Int) : Pool<T> {
    init {
        require(max > 0) { "The max pool size must be > 0" }
    }

    /**
     * The array of pooled objects.
     */
    val pool: Array<Any?> = arrayOfNulls(max)

    /**
     * The number of pooled objects.
     */
    var size = 0

    /**
     * Release an object to the pool.
     *
     * @param instance The instance to release.
     * @return True if the instance was stored in the pool, otherwise false.
     */
    override fun release(instance: T): Boolean {
        // Identity scan over the filled slots, O(size). Releasing the same instance twice throws
        // instead of storing it twice.
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        // A full pool rejects the instance and returns false, so the caller keeps it.
        if (size < this.pool.size) {
            this.pool[this.size] = instance
            this.size++
            return true
        }
        return false
    }

    /**
     * LIFO. Returns the last released instance, or null when empty. The slot is nulled so the pool
     * keeps no reference.
     */
    override fun acquire(): T? {
        return if (size > 0) {
            size--
            val instance = pool[size] as T
            pool[size] = null
            instance
        } else {
            null
        }
    }

    protected fun isInPool(instance: T): Boolean {
        var i = 0
        while (i < size) {
            if (pool[i] === instance) {
                return true
            }
            i++
        }
        return false
    }
}
