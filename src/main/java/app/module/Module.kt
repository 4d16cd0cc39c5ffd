/*
 * Holds one module's registered factories, instance factories, overrides and dependent modules.
 * Equality and hashing compare only the key from Digest.compute, computed once at construction,
 * never the collections. registerFactory derives a string mapping from a factory's definition key
 * and stores the factory under it through putFactory.
 */
package app.module

import app.identity.Digest
import app.identity.DigestAlgorithm
import app.injection.Factory
import app.injection.InstanceFactory
import app.naming.formatName

class Module(val isEnabled: Boolean) {

    private val key = Digest.compute(DigestAlgorithm.DEFAULT)

    val instanceFactories = linkedSetOf<InstanceFactory>()
    val factoriesByMapping = linkedMapOf<String, Factory>()
    val overrides = linkedSetOf<Any?>()
    val dependencies = mutableListOf<Module>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Module) return false
        return key == other.key
    }

    override fun hashCode() = key.hashCode()

    fun addInstanceFactory(instanceFactory: InstanceFactory) {
        instanceFactories += instanceFactory
    }

    fun registerFactory(instanceFactory: Factory) {
        val definition = instanceFactory.definitionKey()
        val declClass = definition.primaryType
        val qualifier = definition.qualifier
        val scopeName = definition.scopeQualifier
        val name = declClass.formatName()
        // Fields are joined with colons, and a null qualifier leaves the middle empty: name "A",
        // no qualifier and scope "S" give "A::S".
        val mapping = "$name:${qualifier?.value ?: ""}:$scopeName"
        putFactory(mapping, instanceFactory)
    }

    fun putFactory(mapping: String, factory: Factory) {
        // Replaces silently: a second factory under the same mapping overwrites the first.
        factoriesByMapping[mapping] = factory
    }
}
