/*
 * Koin definition that builds a LocationService implementation from the sport_id Retrofit
 * instance.
 */
package app.di2

import app.service.LocationService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

val LocationServiceDefinition: Definition<LocationService> = {
    get<Retrofit>(named("sport_id")).create(LocationService::class.java)
}
