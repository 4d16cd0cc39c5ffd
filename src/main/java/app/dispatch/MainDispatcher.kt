package app.dispatch

import C9.L0_2
import C9.Y_2

/**
 * Sealed, so every subclass must be declared in this module and package.
 */
internal sealed class MainDispatcher : L0_2(), Y_2
