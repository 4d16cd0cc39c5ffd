package welvizo.prompt

import app.base.AcquisitionNavigator

/**
 * The digital plan prompt as its view model sees it.
 */
interface WelviZoPromptNavigator : AcquisitionNavigator {
    fun onPositiveClick()
    fun showSuccessDialog(title: String)
    fun returnResult()
}
