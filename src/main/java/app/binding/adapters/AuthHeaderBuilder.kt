package app.binding.adapters

import my.com.selmezo.hotlink.model.MicroserviceToken

/**
 * The channel (label) and API key (identifier) headers of a gateway call: this app's own, named
 * after the signed-in msisdn.
 */
class AuthHeaderBuilder {
    fun build(microserviceToken: MicroserviceToken): NamedOption = HraEventSource(microserviceToken.user.mainmsisdn)

    // Before login there is no token: the option is named after the user signing in.
    fun buildFromCredentials(username: String, password: String): NamedOption = HraEventSource(username)
}
