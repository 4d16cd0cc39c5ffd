/*
 * Holds a Koin instance and a map from KoinPlatformTools.safeHashMap.
 */
package app.registry

import org.koin.core.Koin
import org.koin.mp.KoinPlatformTools

class ValueRegistry(private val koin: Koin) {
    private val instances: Map<Any, Any> =
        KoinPlatformTools.safeHashMap()

}
