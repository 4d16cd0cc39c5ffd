package app.interceptor

/**
 * The network-level slot of each client; the app's interceptor for it passes requests through.
 */
typealias NetworkInterceptor = app.callback2.NoOpInterceptor
