/*
 * NamedOption with a constant identifier and the label MMA, regardless of name.
 */
package app.binding.adapters

class MmaProductInfo(name: String) : NamedOption(name)
{
  override val identifier: String
    get() = "00000000-0000-0000-0000-000000000000"

  override val label: String
    get() = "MMA"
}
