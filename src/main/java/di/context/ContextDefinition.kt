/*
 * Adapts a captured Android Context into a Koin definition function that ignores scope and
 * parameters and returns that context.
 */
package di.context

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ContextDefinition(private val context: Context) : (Scope, DefinitionParameters) -> Context {

    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): Context {
        return context
    }
}
