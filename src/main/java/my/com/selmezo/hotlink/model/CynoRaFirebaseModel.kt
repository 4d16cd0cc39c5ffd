package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 Represent a CynoRaFirebaseModel
 */
@Serializable
data class CynoRaFirebaseModel(
    val cynoRaType:String,
    val cynoRaDetails:String,
    val cynoRaPlan:String,
    val uuId:String,
    val eventLabel:String,
    val offerSuccessDescription:String,
) : java.io.Serializable
