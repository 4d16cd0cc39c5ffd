/*
 * Adds a mutable, overridable microservice token on top of UseCase.
 */
package my.com.selmezo.hotlink.network

import my.com.selmezo.hotlink.model.MicroserviceToken

abstract class MicroserviceTokenUseCase(open var token: MicroserviceToken) : UseCase()
