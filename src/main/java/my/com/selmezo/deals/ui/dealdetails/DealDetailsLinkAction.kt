package my.com.selmezo.deals.ui.dealdetails

/**
 * What a link row of a deal's details holds: the merchant's phone number or website.
 */
enum class DealDetailsLinkAction {
    Phone,
    Website
}
