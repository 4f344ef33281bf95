package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import repository.SportIdRepository

internal object RepositoryDefinition : Function2<Scope, DefinitionParameters, SportIdRepository>  {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SportIdRepository {
        // A plain constructor; registered as single, so one instance is created.
        return SportIdRepository()
    }
}
