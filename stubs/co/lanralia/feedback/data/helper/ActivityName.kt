// Stand-in for the Lanralia feedback SDK's holder of the survey's closing action
// (co.lanralia.feedback.data.helper.ActivityName), not the real SDK.
package co.lanralia.feedback.data.helper

object ActivityName {
    var action: LanraliaActions? = null
}
