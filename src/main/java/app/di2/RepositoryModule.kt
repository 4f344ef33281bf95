/*
 * Configuration function that registers the given SportIdDependency as a single in whatever Koin
 * module it is applied to.
 */
package app.di2

import dependency.SportIdDependency
import org.koin.core.module.Module

class RepositoryModule(private val repository: SportIdDependency): (Module) -> Unit {
    override fun invoke(module: Module) {
        val provider = RepositoryProvider(repository)
        module.single<SportIdDependency>(definition = provider)
    }
}
