package my.com.selmezo.hotlink.model

data class UrlWithLaunchType(
        private val url: String,
        val launchType: String
) : BasicUrlModel(url, launchType) {
    /**
     * Returns the private url passed to the constructor, not one held by BasicUrlModel.
     */
    override fun getUrl(): String {
        return url
    }
}
