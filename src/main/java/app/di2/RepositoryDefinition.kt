/*
 * Koin definition that creates SportRepository with five constructor arguments, each resolved from
 * the scope by its parameter type.
 */
package app.di2

import app.repository.SportRepository
import org.koin.core.definition.Definition

val RepositoryDefinition: Definition<SportRepository> = {
    SportRepository(get(), get(), get(), get(), get())
}
