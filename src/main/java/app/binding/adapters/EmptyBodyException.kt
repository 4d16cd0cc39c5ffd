package app.binding.adapters

/**
 * A response whose body is missing; the launch functions report it through onException.
 */
class EmptyBodyException : Exception("Empty response body")
