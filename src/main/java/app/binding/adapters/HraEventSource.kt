package app.binding.adapters

class HraEventSource : NamedOption {
    constructor(name: String) : super(name)

    /**
     * Fixed identifier shared by every HraEventSource, regardless of name.
     */
    override fun getIdentifier(): String = "08bdedcf-6757-4c96-8efa-dbea297b0946"
    override fun getLabel(): String = "HRA"
}
