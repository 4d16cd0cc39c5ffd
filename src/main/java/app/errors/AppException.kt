/*
 * Extends Throwable directly, not Exception, and carries only a message.
 */
package app.errors

class AppException(message: String) : Throwable(message)
