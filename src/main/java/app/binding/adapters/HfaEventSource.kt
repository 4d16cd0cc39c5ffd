/*
 * Named option with a fixed identifier and the label "HFA"; the name is handed to NamedOption.
 */
package app.binding.adapters

class HfaEventSource : NamedOption {
    constructor(name: String) : super(name)

    override val identifier: String = "248b1e44-d117-457a-8dea-4b3198df6843"
    override val label: String = "HFA"
}
