/*
 * Exception that carries only a message, with no other state.
 */
package app.binding.adapters

class InputValidationException(message: String) : Exception(message)
