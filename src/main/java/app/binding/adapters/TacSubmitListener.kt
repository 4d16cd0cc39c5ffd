package app.binding.adapters

/**
 * Hears a TAC (one-time code) when the user submits it, with the whole code as entered.
 */
interface TacSubmitListener {
    fun submitTac(tac: String)
}
