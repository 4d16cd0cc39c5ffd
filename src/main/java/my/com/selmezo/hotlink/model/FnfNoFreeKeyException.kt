/*
 * Defines an exception type whose constructor only passes its message string to Exception.
 */
package my.com.selmezo.hotlink.model

class FnfNoFreeKeyException(message: String) : Exception(message)
