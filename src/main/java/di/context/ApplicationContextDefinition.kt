/*
 * Supplies a fixed Android Context as a Koin definition, returning the same instance for every
 * scope and parameter set.
 */
package di.context

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ApplicationContextDefinition(private val context: Context) : (Scope, DefinitionParameters) -> Context {

    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): Context {
        return context
    }
}
