package core

/**
 * Checks free text typed into a form: it is valid when it holds something besides whitespace.
 */
object InputValidator {
    fun isValid(text: String): Boolean = text.isNotBlank()
}
