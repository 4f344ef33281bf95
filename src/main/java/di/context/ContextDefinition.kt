package di.context

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Every resolution yields the same captured context, whatever parameters are passed.
 */
class ContextDefinition(private val context: Context) : (Scope, ParametersHolder) -> Context {

    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Context {
        return context
    }
}
