package fnf

/**
 * Thrown when the credit balance carries no app area of a known FnF tier.
 */
class UnsupportedFnfTierException : Exception("No supported FnF tier in the credit balance")
