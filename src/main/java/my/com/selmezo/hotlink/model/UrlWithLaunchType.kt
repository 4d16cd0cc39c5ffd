package my.com.selmezo.hotlink.model

data class UrlWithLaunchType(
        override val url: String,
        val launchType: String
) : BasicUrlModel(url, launchType) {
    /**
     * Returns the url passed to this constructor.
     */
    override fun url(): String {
        return url
    }
}
