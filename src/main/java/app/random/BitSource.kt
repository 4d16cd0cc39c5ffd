/*
 * Abstract source of random bits. The companion DefaultBitSource is itself a BitSource that
 * forwards each nextBits call to a platform-supplied default instance.
 */
package app.random

import app.platform.PlatformSupport
import java.io.Serializable

public abstract class BitSource {

	public abstract fun nextBits(bitCount: Int): Int

	public companion object DefaultBitSource : BitSource(), Serializable {

		private val shared: BitSource = PlatformSupport.implementations.defaultRandom()

		override fun nextBits(bitCount: Int): Int = shared.nextBits(bitCount)
	}
}
