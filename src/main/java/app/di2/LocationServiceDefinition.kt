package app.di2

import auth.LocationService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocationServiceDefinition: Function2<Scope, DefinitionParameters, LocationService> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LocationService {
        // Registered as factory, so each injection gets a new LocationService.
        return LocationService()
    }
}
