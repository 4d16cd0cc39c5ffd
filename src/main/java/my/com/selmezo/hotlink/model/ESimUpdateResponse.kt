/*
 * Data holder for update results; only deleteCache is a var, so it alone can change after
 * construction.
 */
package my.com.selmezo.hotlink.model

/**
 * In a data class, changing deleteCache also changes the results of equals and hashCode, which
 * matters once an instance is stored in hashed collections.
 */
data class ESimUpdateResponse (
    val eSimRegId : String,
    val eSimRegType : String,
    val eSimStatus : String,
    var deleteCache : Boolean,
    val msisdn : String,
    val activationCode : String?,
    val ratePlanName : String?,
    val eSimErrorStatusCode : String?,
    val eSimErrorStatusMessage: String?,
    val createdDate : Long?,
    val updatedDate : Long?
)
