/* Gateway stand-in: eSIM (see GatewayServer). */
package gateway

internal fun GatewayServer.esimRoutes() {
}
