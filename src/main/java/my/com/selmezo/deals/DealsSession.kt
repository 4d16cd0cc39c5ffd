package my.com.selmezo.deals

/**
 * The deals feature's session, as the host hands it to DealsFeature.start: the subscriber's rate
 * plan, the content language and the access token, and whether a deal was downloaded since the
 * host last looked (the host then refreshes the subscriber's rewards).
 */
object DealsSession {

    @JvmStatic
    var ratePlanId: String = ""

    /** "1" is the default content language of the deals screens. */
    @JvmStatic
    var languageId: String = "1"

    @JvmStatic
    var token: String = ""

    @JvmStatic
    var msisdn: String = ""

    @JvmStatic
    var accountNo: String = ""

    @JvmStatic
    var prepaid: Boolean = true

    /** The channel the deal services are called for. */
    @JvmStatic
    var channelCode: String = ""

    /** Which app runs the feature ("hra", "mma", "hfa"); it decides how a deal is bought. */
    @JvmStatic
    var flowCode: String = ""

    @Volatile
    private var dealDownloaded = false

    @JvmStatic
    fun setDealDownloaded(downloaded: Boolean) {
        dealDownloaded = downloaded
    }

    @JvmStatic
    fun isDealDownloaded(): Boolean = dealDownloaded
}
