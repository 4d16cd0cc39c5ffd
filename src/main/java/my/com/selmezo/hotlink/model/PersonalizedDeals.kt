/*
 * Pairs a name with a list of integer deals, compared by value.
 */
package my.com.selmezo.hotlink.model

data class PersonalizedDeals(val name:String,val deals:List<Int>)
