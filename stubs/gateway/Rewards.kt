/* Gateway stand-in: rewards, vouchers and deals (see GatewayServer). */
package gateway

internal fun GatewayServer.rewardsRoutes() {
}
