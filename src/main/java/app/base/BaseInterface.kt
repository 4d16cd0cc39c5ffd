package app.base

/**
 * What a host without a screen of its own (a widget provider) offers its API callbacks: the
 * place a failed request reports to.
 */
interface BaseInterface {
    fun onError(error: String)
}
