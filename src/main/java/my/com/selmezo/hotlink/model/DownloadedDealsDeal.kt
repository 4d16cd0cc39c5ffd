package my.com.selmezo.hotlink.model

/**
 * The deal a downloaded voucher came from, as far as the download tells it (id, name, texts,
 * image, locations and dates), for the deal screen that shows a downloaded deal; price, categories
 * and ordering are not part of a download and stay unset.
 */
fun DownloadedDeals.toFakeDeal(): Deals.Deal = Deals.Deal(
    about = about,
    description = description,
    categories = null,
    createdDate = createdDate,
    id = id,
    imageUrl = imageUrl,
    keywords = null,
    locations = locations,
    name = name,
    rewardPoint = null,
    sortOrder = null,
    retailPrice = null,
    price = null,
    voucherThreshold = null,
    startDate = startDate,
    endDate = endDate,
    redeemeddatetime = redeemeddatetime,
    downloadedDateTime = downloadedDateTime
)
