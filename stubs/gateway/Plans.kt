/* Gateway stand-in: plans and upgrades, SO1 offer acceptance, roaming, friends and family, settings and self-serve links (see GatewayServer). */
package gateway

internal fun GatewayServer.plansRoutes() {
}
