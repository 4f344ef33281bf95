/*
 * Koin definition function that resolves the Android context from the scope and returns the
 * FirebaseAnalytics instance for it, ignoring the definition parameters.
 */
package app.di2

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AnalyticsProvider2 : Function2<Scope, DefinitionParameters, FirebaseAnalytics> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(p1.androidContext())
    }
}
