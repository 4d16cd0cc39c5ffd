package navigation.scope

import M7.r_2
import fe.a_2

// Depth-first walk collecting the given scopes and every scope reachable from them.
fun collectScopes(scopes: List<a_2>): Set<a_2> {
    val result = mutableSetOf<a_2>()
    val stack = ArrayDeque(r_2.Q(scopes))
    while (stack.isNotEmpty()) {
        // Taking from the end makes the deque a stack, so the walk is depth-first.
        val scope = stack.removeLast()
        // add returns false for a scope already collected, so cycles and duplicates are never
        // expanded twice.
        if (!result.add(scope)) continue

        scope.e().forEach { child ->
            if (child !in result) {
                // A child can still be pushed twice before it is visited. The check above drops
                // the repeat.
                stack.add(child)
            }
        }
    }
    return result
}
