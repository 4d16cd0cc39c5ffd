package app.preferences

/**
 * A process-wide map that is never persisted. SessionCleaner empties it together with the
 * preference keys.
 */
object MemoryStore {
    // The same object for the callers that ask for it as an instance.
    @get:JvmName("instance")
    val instance: MemoryStore get() = this

    fun getInstance(): MemoryStore = this

    private val store = hashMapOf<String, Any>()

    fun put(key: String, data: Any) {
        store[key] = data
    }

    fun get(key: String): Any? {
        return store[key]
    }

    /**
     * Stored values are non-null, so getting the default back means the key is absent.
     */
    fun getOrDefault(key: String, defaultValue: Any): Any {
        return store[key] ?: defaultValue
    }

    fun clear() {
        store.clear()
    }

    fun remove(key: String){
        store.remove(key)
    }
}
