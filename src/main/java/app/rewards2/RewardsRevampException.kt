/*
 * Defines an exception that carries only a caller-supplied message and adds no behaviour.
 */
package app.rewards2

class RewardsRevampException(message:String): Exception(message)
