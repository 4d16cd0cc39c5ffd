/*
 * Bundles nested delivery and accepted-offer objects, built first, with service, contract and
 * offer fields into one request.
 */
package my.com.selmezo.hotlink.model

/**
 * Private properties get no public getters; equals, hashCode and toString still use every one.
 */
data class So1HpDeviceElriTixRequest(
    private var offerStatus:String,
    private val serviceID:String,
    private val coID:String,
    private val deliveryInfo: DeliveryInfo,
    private val acceptedOfferInfo: AcceptedOfferInfo,
    private var targetSys:String,
    private var offerCategory:String,
    private var offerType:String,
    private var ratePlanBoid:String
){
    /**
     * Static nested class: holds no reference to the enclosing request.
     */
    data class AcceptedOfferInfo(
        private var dvcArticleID:String,
        private var dvcContractSelected:String,
        private var selectedRatePlan:String,
        private val selectedRatePlanName:String
    )
    /**
     * Every field is a non-null String, so each must be given a value when built.
     */
    data class DeliveryInfo(
        private var email:String,
        private val cbrNumber:String,
        private val deliveryAddr1:String,
        private val deliveryAddr2:String,
        private val deliveryAddr3:String,
        private val deliveryCity:String,
        private val deliveryState:String,
        private val deliveryZip:String,
        private val deliveryCountry:String,
        private val deliveryDt:String
    )
}
