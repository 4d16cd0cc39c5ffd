// Stand-in for the Lanralia feedback SDK's status listener (co.lanralia.feedback.data.helper.ActionListener), not the real SDK.
package co.lanralia.feedback.data.helper

interface ActionListener {
    fun action(action: LanraliaActions)
}
