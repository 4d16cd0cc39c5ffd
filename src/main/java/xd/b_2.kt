package xd

import sd.A_2
import sd.H_2
import yd.g_2

/**
 * Stateless singleton; the chain is cast, so only g_2 chains are accepted.
 */
object b_2 : A_2 {

    override fun a(chain: A_2.a_2): H_2 {
        val realChain = chain as g_2
        // Proceed with a copy of the chain that carries a newly initialised exchange
        return realChain.d(exchange = realChain.e().v(realChain)).b(realChain.j())
    }
}
