package notification

/**
 * A local notification as RewardsNotifier posts it: its id (a later notification with the same id
 * replaces it), its text, the deep link a tap opens and how it is drawn.
 */
data class NotificationItem(
    val id: Int,
    val content: String,
    val redirectLink: String? = null,
    val style: Style = Style.DEFAULT
) {
    enum class Style {
        DEFAULT
    }

    val notificationId: Int
        get() = id

    // The text is both the title and the expanded body.
    val title: String
        get() = content

    val url: String?
        get() = redirectLink
}
