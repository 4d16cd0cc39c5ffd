/*
 * Maps each Operation to a stored result; lookup returns null when absent.
 */
package app.registry

import app.operation.Operation

class ResultCache {
    private val cache = HashMap<Operation, Any>()
    fun lookup(op: Operation): Any? = cache[op]

}
