/*
 * Supplies JavaRandomAdapter with the Random its RandomHolder returns on every access.
 */
package app.random

import java.util.Random

public class RandomSource : JavaRandomAdapter {

	override val random: Random
		get() = randomHolder.get()

	private val randomHolder: RandomHolder = RandomHolder()

	public constructor() : super()
}
