/* Gateway stand-in: internet passes, data balance, add-ons, boosters, lifestyle and shop (see GatewayServer). */
package gateway

internal fun GatewayServer.passesRoutes() {
}
