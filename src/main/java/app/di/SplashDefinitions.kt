/*
 * Builds the splash view model from two container values and an analytics tracker wrapped around
 * Firebase Analytics for the app context.
 */
package app.di

import app.analytics.AnalyticsLogger
import app.main.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import splash.SplashViewModel

val SplashViewModelDefinition: Definition<SplashViewModel> = {
    SplashViewModel(get(), get(), AnalyticsTracker(AnalyticsLogger(FirebaseAnalytics.getInstance(androidContext()))))
}
