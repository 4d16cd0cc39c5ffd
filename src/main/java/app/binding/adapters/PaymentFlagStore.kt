/*
 * In-memory "in payment" flag kept in MemoryStore under one key; clearing removes the key, and a
 * missing or non-true value reads as false.
 */
package app.binding.adapters

import app.preferences.MemoryStore

class PaymentFlagStore {
    fun isInPayment(): Boolean =
            MemoryStore.getOrDefault(
                    "isInPayment",
                    false
            ) == true

    fun setInPayment() {
        MemoryStore.put("isInPayment", true)
    }

    fun clearInPayment() {
        MemoryStore.remove("isInPayment")
    }
}
