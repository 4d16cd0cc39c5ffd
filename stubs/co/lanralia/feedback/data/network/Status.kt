// Stand-in for the Lanralia feedback SDK's result status (co.lanralia.feedback.data.network.Status), not the real SDK.
package co.lanralia.feedback.data.network

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
