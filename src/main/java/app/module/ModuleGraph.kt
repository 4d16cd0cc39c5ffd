/*
 * Flattens modules and their dependencies into one insertion-ordered set, and raises the
 * duplicate-definition error.
 */
package app.module

import app.error.AlreadyDefinedException
import app.injection.Factory

object ModuleGraph {

    fun resolveModules(modules: List<Module>): Set<Module> {
        val result = linkedSetOf<Module>()
        // Reversing before popping from the end means the first listed module is handled first,
        // giving depth-first order. A module already in the result is never expanded again, so
        // dependency cycles still end.
        val stack = ArrayDeque<Module>(modules.reversed())

        while (stack.isNotEmpty()) {
            val module = stack.removeLast()
            if (result.add(module)) {
                module.dependencies.forEach {
                    if (!result.contains(it)) {
                        stack.add(it)
                    }
                }
            }
        }
        return result
    }

    /**
     * Returning Nothing lets callers use this call where a value is expected.
     */
    fun throwAlreadyDefined(factory: Factory, mapping: String): Nothing {
        throw AlreadyDefinedException("Already existing definition for ${factory.definitionKey()} at $mapping")
    }
}
