/*
 * Koin definition that returns the SportIdDependency passed to its constructor and ignores the
 * scope and parameters, so every lookup gets that same object.
 */
package app.di2

import dependency.SportIdDependency
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RepositoryProvider(private val repository: SportIdDependency): (Scope, DefinitionParameters) -> SportIdDependency {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SportIdDependency {
        return repository
    }
}
