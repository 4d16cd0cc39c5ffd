package my.com.selmezo.deals.ui.dealdetails

/**
 * What the link rows of a deal's details ask of the screen: a click opens the website or calls the
 * phone number, a long click copies it.
 */
interface DealDetailsActions {

    fun openUrl(url: String)

    fun callPhone(phone: String)

    fun copyUrl(url: String)

    fun copyPhone(phone: String)
}
