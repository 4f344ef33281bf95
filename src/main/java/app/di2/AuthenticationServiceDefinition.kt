package app.di2

import auth.AuthenticationService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceDefinition: Function2<Scope, DefinitionParameters, AuthenticationService> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AuthenticationService {
        // Registered as factory, so each injection gets a new AuthenticationService.
        return AuthenticationService()
    }
}
