package app.binding.adapters

/**
 * What a countdown field shows before its timer starts and after it runs out, in place of "00".
 */
fun placeholderText(): String = "--"
