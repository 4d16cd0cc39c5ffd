package app.binding.adapters

import text.WrappedText

/**
 * Builds a WrappedText from a plain String.
 */
fun wrapAsText(text: String): WrappedText {
  return WrappedText(text)
}
