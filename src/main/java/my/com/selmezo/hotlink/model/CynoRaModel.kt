package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 Represent an CynoRaModel
 */
data class CynoRaModel (
    val shortName: String,
    val longName: String,
    val offerLongName2: String,
    val campaignBanner: String?,
    val coID: String,
    val tnC: String,
    val targetSys: String,
    val offerCategory: String,
    val offerType: String
) : Serializable
