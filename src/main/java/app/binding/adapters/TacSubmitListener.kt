package app.binding.adapters

/**
 * A screen's view model that takes the TAC the user entered and checks or sends it.
 */
interface TacSubmitListener {
    fun submitTac(tac: String)
}
