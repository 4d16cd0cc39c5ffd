package app.binding.adapters

import app.value.StringValue

/**
 * Builds a StringValue from a plain String.
 */
fun wrapAsText(text: String): StringValue {
  return StringValue(text)
}
