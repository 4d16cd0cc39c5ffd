/*
 * Named option with a fixed identifier and the label "HRA"; the name is handed to NamedOption.
 */
package app.binding.adapters

class HraEventSource : NamedOption {
    constructor(name: String) : super(name)

    override val identifier: String = "08bdedcf-6757-4c96-8efa-dbea297b0946"
    override val label: String = "HRA"
}
