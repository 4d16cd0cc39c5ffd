/*
 * Builds a nested request from an offer's identifiers, category, type and rate plan, plus an
 * AcceptedOfferInfo and an optional DeliveryInfo. Every property is private, so outside code
 * cannot read them back, though equals, hashCode and toString still include them.
 */
package my.com.selmezo.hotlink.model

data class So1CrpElriTixRequest(
    private var offerStatus: String,
    private val serviceID: String,
    private val coID: String,
    private val deliveryInfo: DeliveryInfo? = null,
    private val acceptedOfferInfo: AcceptedOfferInfo,
    private var targetSys: String,
    private var offerCategory: String,
    private var offerType: String,
    private var ratePlanBoid: String
) {
    data class AcceptedOfferInfo(
        private var selectedRatePlan: String,
        private val selectedRatePlanName: String
    )

    /**
     * deliveryInfo is the only optional part of the request and defaults to null when omitted.
     */
    data class DeliveryInfo(
        private var email: String,
        private val cbrNumber: String
    )
}
