/* Gateway stand-in: bills and statements, e-bill, direct debit (see GatewayServer). */
package gateway

internal fun GatewayServer.billsRoutes() {
}
