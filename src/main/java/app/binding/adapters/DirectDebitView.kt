package app.binding.adapters

/**
 * Hears a tap on a link that setClickableLinks placed in a text.
 */
interface DirectDebitView {
    fun onLinkClicked(linkValue: String)
}
