package app.binding.adapters

import android.view.animation.Interpolator
import kotlin.math.cos
import kotlin.math.exp

/**
 * A bounce that overshoots and settles: the smaller the amplitude, the faster the swing dies out;
 * the frequency sets how many swings there are.
 */
class ElasticInterpolator(private val amplitude: Float, private val frequency: Float) : Interpolator {
    override fun getInterpolation(time: Float): Float =
        (-1 * exp(-time / amplitude) * cos(frequency * time) + 1)
}
