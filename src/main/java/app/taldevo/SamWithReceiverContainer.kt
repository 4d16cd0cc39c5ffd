/*
 * Holds the supplied resolvers and a LockStorage that the storage manager creates once during
 * construction.
 */
package app.taldevo

import lock.LockStorage
import lock.StorageManager

class SamWithReceiverContainer(storageManager: StorageManager, samWithReceiverResolvers: Iterable<*>) : TaldeVoProvider {

	private val storage: LockStorage<Any, Any>

	private val samWithReceiverResolvers: Iterable<*>

	init {
		this.samWithReceiverResolvers = samWithReceiverResolvers
		storage = storageManager.createStorage()
	}
}
