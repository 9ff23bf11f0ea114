package app.util.pool

/**
 * Synchronized pool of objects.
 *
 * @param T The pooled type.
 * @param max The maximum number of instances that can be stored in the pool.
 */
@Suppress("unused")
open class SynchronizedPool<T : Any>(max: Int) : SimplePool<T>(max) {
    /**
     * The lock used to acquire and release an instance from the pool.
     */
    private val lock = Any()

    /**
     * acquire and release share one private lock, so the duplicate check and the store in release
     * cannot interleave with another thread.
     */
    override fun acquire(): T? {
        synchronized(lock) { return super.acquire() }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) { return super.release(instance) }
    }
}
