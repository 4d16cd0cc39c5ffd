/*
 * Base type for options with a display name, plus an identifier and label defined by subclasses.
 */
package app.binding.adapters

abstract class NamedOption(val name: String) {
    abstract val identifier: String
    abstract val label: String
}
