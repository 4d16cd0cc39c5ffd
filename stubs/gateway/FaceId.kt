/* Gateway stand-in: face id and eKYC (/prod/faceid/) (see GatewayServer). */
package gateway

internal fun GatewayServer.faceIdRoutes() {
}
