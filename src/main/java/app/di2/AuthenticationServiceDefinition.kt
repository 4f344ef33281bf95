/*
 * Koin definition that builds an AuthenticationService implementation from the Retrofit instance
 * registered under the sport_id qualifier.
 */
package app.di2

import app.service.AuthenticationService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

val AuthenticationServiceDefinition: Definition<AuthenticationService> = {
    get<Retrofit>(named("sport_id")).create(AuthenticationService::class.java)
}
