/*
 * Holds a list of integer preference ids, which may be empty.
 */
package my.com.selmezo.hotlink.model

data class PutSelectedPreferencesRequest(
     val preferenceIds: List<Int>
)
