/* Gateway stand-in: network checker, saved locations, report issue, and the geocoder (/maps/api/geocode/) (see GatewayServer). */
package gateway

internal fun GatewayServer.networkRoutes() {
}
