package notification

/**
 * A notification to post: the id it is posted under (a later one with the same id replaces it),
 * its text, the link a tap opens and how it is drawn.
 */
data class NotificationItem(
    val id: Int,
    val content: String,
    val redirectLink: String? = null,
    val style: Style = Style.DEFAULT
) {
    enum class Style { DEFAULT }

    // The text is the notification's title, shown in full when expanded.
    val title: String get() = content

    val url: String? get() = redirectLink

    val notificationId: Int get() = id
}
