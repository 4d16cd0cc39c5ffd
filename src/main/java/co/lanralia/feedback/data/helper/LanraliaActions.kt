/*
 * Lists survey and SDK outcomes, each with a readable description: how a survey closed, why it was
 * not shown, and whether init and show succeeded.
 */
package co.lanralia.feedback.data.helper

/**
 * Indicates LanraliaActions descriptions
 */
enum class LanraliaActions(val actionDescription: String) {
    REDIRECT_TO_STORE("Redirecting to store"),
    CLOSED("Survey is closed"),
    SEND_FEEDBACK("Close after send a feedback"),
    OUTSIDE("Close others way"),
    OPENED("Survey is opened"),
    /**
     * The descriptions are text only; nothing here decides when a case applies.
     */
    DISPLAY_ONCE("Survey won't be shown due to the customer saw it before"),
    PREVENT_MULTIPLE_FEEDBACK("Survey won't be shown due to customer already submitted a feedback in a given time period"),
    CHANNEL_QUOTA_EXCEEDED("Survey won't be shown due to quota exceeded."),
    CHANNEL_PASSIVE("Survey won't be shown due to passive survey."),
    INIT_FAILED("SDK Init is failed."),
    INIT_SUCCESS("SDK Init is successful."),
    SHOW_SUCCESS("Show is successful."),
}
