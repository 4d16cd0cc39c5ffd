/*
 * Merges collections into insertion-ordered sets and drops null or empty scopes from a scope list.
 */
package app.scope

import scopes.Scope
import app.util2.ScopeList

object CollectionUtils {

    fun mergeCollections(
        existing: Collection<*>?,
        collection: Collection<*>
    ): Collection<*>? {
        // An empty collection returns existing unchanged, even when existing is null.
        if (collection.isEmpty()) {
            return existing
        }
        if (existing == null) {
            return collection
        }
        // An existing LinkedHashSet is changed in place and returned, while other types are copied
        // first. Either way duplicates are dropped and order is kept, so [a,b] plus [b,c] gives
        // [a,b,c].
        if (existing is LinkedHashSet<*>) {
            val set = existing as LinkedHashSet<Any?>
            set.addAll(collection)
            return set
        }
        val set = LinkedHashSet(existing)
        set.addAll(collection)
        return set
    }

    // Keeps only the non-null scopes that are not the empty scope.
    fun filterScopes(scopes: Iterable<Scope?>): ScopeList {
        val result = ScopeList()
        for (scope in scopes) {
            if (scope != null && scope !== Scope.Empty) {
                result.add(scope)
            }
        }
        return result
    }
}
