/* Gateway stand-in: top-up and payment (see GatewayServer). */
package gateway

internal fun GatewayServer.topUpRoutes() {
}
