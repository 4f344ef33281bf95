/*
 * Groups the Koin definitions into six modules by concern and exposes them as one list for
 * loading. Koin wires them together by type and by the sport_id qualifier: the Retrofit single
 * feeds both API services, and the database single feeds the DAO.
 */
package app.di2

import app.repository.SportRepository
import app.service.AuthenticationService
import app.service.LocationService
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import dao.SportIdDao
import auth.LoginViewModel
import nu.veldezo.sportid.data.db.SportIdDatabase
import nu.veldezo.sportid.image.ImageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import auth.SportIdViewModel
import service.AuthService

internal object SportIdModules {

    //Create all our individual modules

    internal object ViewModelModule {
        val module = org.koin.dsl.module {
            // viewModel ties each instance to the lifecycle of the Android ViewModel store that
            // requests it.
            viewModel<SportIdViewModel>(definition = SportViewModelDefinition)
            viewModel<ImageViewModel>(definition = ImageViewModelDefinition)
            viewModel<LoginViewModel>(definition = LoginViewModelDefinition)
        }
    }

    internal object ServiceModule {
        val module = org.koin.dsl.module {
            // Resolved once and then shared; its five dependencies must all be resolvable by type
            // from the loaded modules.
            single<SportRepository>(definition = RepositoryDefinition)
        }
    }

    internal object AuthModule {
        val module = org.koin.dsl.module {
            // A factory builds a new service on every lookup, each one from the shared Retrofit
            // single.
            factory<AuthenticationService>(definition = AuthenticationServiceDefinition)
            factory<LocationService>(definition = LocationServiceDefinition)
            single { AuthService() }
        }
    }

    internal object AnalyticsModule {
        val module = org.koin.dsl.module {
            single<FirebaseAnalytics>(definition = AnalyticsProvider2)
        }
    }

    internal object NetworkModule {
        val module = org.koin.dsl.module {
            // Being a factory, every lookup builds a fresh Moshi, so the Retrofit client and the
            // database each get their own instance.
            factory<Moshi>(named("sport_id"), definition = MoshiProvider)
            single<Retrofit>(named("sport_id"), definition = RetrofitProvider)
        }
    }

    internal object DatabaseModule {
        val module = org.koin.dsl.module {
            single<SportIdDatabase>(definition = DatabaseProvider)
            single<SportIdDao>(definition = DatabaseDaoProvider)
        }
    }

    /**
     * None of these modules declares SportIdDependency, which the Retrofit base URL needs.
     * RepositoryModule registers it, and it must be loaded before Retrofit is first resolved.
     */
    val modules: List<Module> = listOf(
        ViewModelModule.module,
        ServiceModule.module,
        AuthModule.module,
        AnalyticsModule.module,
        NetworkModule.module,
        DatabaseModule.module
    )
}
