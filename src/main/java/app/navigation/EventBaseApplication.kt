/*
 * Sets up process-wide state when the app starts. onCreate starts the global Koin container, then
 * builds a second container for the sport id modules. It then fills static holders for
 * preferences, Moshi, contexts and the image loader. Firebase and Bugsnag crash reporting start
 * only when appSettings reports enabled, and the same check picks the Timber tree. TrueTime sync
 * runs on an IO coroutine so the network time lookup does not hold up startup. The lazy fields
 * resolve from the global Koin container, so they may only be read after onCreate has started it.
 */
package app.navigation

import app.map.ShareIntents
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.config.ConfigValues
import app.di.modulesCopy
import app.di2.RepositoryModule
import app.di2.SportIdKoinHolder
import app.di2.SportIdModules
import app.event.EventHolder
import com.blongho.country_data.World
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import coil.Coil
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bugsnag.android.Plugin
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.squareup.moshi.Moshi
import app.logging.BugsnagHolder
import app.logging.BugsnagTree
import app.logging.CrashlyticsTree
import ke.CoreModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import nu.veldezo.eventapp.EventApplication
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import preferences.PreferencesHolder
import java.security.NoSuchAlgorithmException
import java.util.UUID
import javax.net.ssl.SSLContext
import kotlin.LazyThreadSafetyMode
import config.EventTypeChecker
import s7.SharedPreferenceCache
import s7.TrueTime
import context.AppContextHolder
import auth.MoshiProvider
import timber.log.Timber
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

abstract class EventBaseApplication: Application() {

    /**
     * Resolved from the global Koin container on first read. Reading it before onCreate starts
     * Koin fails, because no container exists yet.
     */
    val moshiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(Moshi::class, null, null) as Moshi
    }

    val appSettings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(EventTypeChecker::class, null, null) as EventTypeChecker
    }

    /**
     * Null when Koin has no Plugin binding. onCreate then starts Bugsnag without a plugin and logs
     * a warning instead.
     */
    val crashPluginLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().getOrNull(Plugin::class, null, null) as Plugin?
    }

    override fun onCreate() {
        super.onCreate()
        // Only on API 24: requests a TLSv1.2 context and asks Play services to update the security
        // provider. Each failure is printed and startup continues.
        if (Build.VERSION.SDK_INT == 24) {
            try {
                SSLContext.getInstance("TLSv1.2")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            try {
                ProviderInstaller.installIfNeeded(this)
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            }
        }
        // Subclasses must also be EventApplication, or this cast throws and startup ends.
        val application = this as EventApplication
        // Starts the global container under a lock on GlobalContext, loads CoreModule plus
        // modulesCopy, and creates eager singletons. appSettings and the other lazy fields depend
        // on this having run first.
        synchronized(GlobalContext) {
            val koinApplication = KoinApplication.init()
            GlobalContext.startKoin(koinApplication)
            koinApplication.androidContext(application)
            koinApplication.modules(CoreModule.module, *modulesCopy.toTypedArray())
            koinApplication.createEagerInstances()
        }
        // This is the first read of appSettings, so it is resolved from the container started just
        // above.
        val configValues = ConfigValues(appSettings)
        // This second container is never handed to GlobalContext, so in this file its modules
        // reach other code only through SportIdKoinHolder.
        val koinApp = KoinApplication.init()
        koinApp.androidContext(applicationContext)
        val configModule = module(moduleDeclaration = RepositoryModule(configValues))
        koinApp.modules(configModule, *SportIdModules.modules.toTypedArray())
        SportIdKoinHolder.koinApp = koinApp

        val moshi = MoshiProvider.moshi
        // The first file name follows the platform's default shared preferences naming: package
        // name plus _preferences.
        PreferencesHolder.defaultPreferences = getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)
        PreferencesHolder.backupPreferences = getSharedPreferences("should_backup", Context.MODE_PRIVATE)
        PreferencesHolder.moshi = moshi
        ShareIntents.applicationId = packageName
        // Crash reporting starts only when appSettings is enabled. Otherwise neither Firebase nor
        // Bugsnag is initialized here, and the Firebase options are built from string resources.
        if (appSettings.isEnabled()) {
            val firebaseOptions = FirebaseOptions.Builder()
                .setApplicationId(resources.getString(R.string.google_app_id))
                .setApiKey(resources.getString(R.string.google_api_key))
                .setDatabaseUrl(resources.getString(R.string.firebase_database_url))
                .setGcmSenderId(resources.getString(R.string.gcm_defaultSenderId))
                .setStorageBucket(resources.getString(R.string.google_storage_bucket))
                .setProjectId(resources.getString(R.string.project_id))
                .build()
            FirebaseApp.initializeApp(this, firebaseOptions)
            val bugsnagConfiguration = Configuration.load(this)
            bugsnagConfiguration.setProjectPackages(setOf("nu.veldezo.eventapp", "nu.veldezo.event_core", "nu.veldezo.shared", "nu.veldezo.sportid"))
            val crashPlugin = crashPluginLazy.value
            if (crashPlugin != null) {
                bugsnagConfiguration.addPlugin(crashPlugin)
            } else {
                bugsnagConfiguration.logger?.w("Invalid null value supplied to config.addPlugin, ignoring")
            }
            // Starts Bugsnag only once; later starts are logged and ignored. Holds whichever
            // client is current, including one from an earlier start.
            BugsnagHolder.bugsnagClient = Bugsnag.start(this, bugsnagConfiguration)
        }
        // Uses the same check as above, so BugsnagTree is planted only when Bugsnag was started;
        // otherwise CrashlyticsTree is planted.
        if (appSettings.isEnabled()) {
            Timber.plant(BugsnagTree())
        } else {
            Timber.plant(CrashlyticsTree())
        }
        // Runs on an IO thread so the NTP lookup never blocks onCreate. Each setting is written
        // under the instance lock before initialize. Any exception is logged at debug level and
        // dropped, which leaves TrueTime uninitialized without failing startup.
        MainScope().launch(Dispatchers.IO) {
            try {
                val trueTime = TrueTime.instance
                synchronized(trueTime) {
                    TrueTime.diskCache.cacheInterface = SharedPreferenceCache(this@EventBaseApplication)
                }
                synchronized(trueTime) {
                    trueTime.ntpHost = "time.google.com"
                }
                synchronized(trueTime) {
                    TrueTime.connectionTimeoutMillis = 31428
                }
                trueTime.initialize()
            } catch (e: Exception) {
                Timber.d("TRUE_TIME: Something went wrong when trying to initialize TrueTime")
            }
        }
        AppContextHolder.context = this
        World.init(this)
        // Read here, after Koin is running, which moshiLazy requires.
        pe.MoshiHolder.moshi = moshiLazy.value
        EventHolder.context = this
        ee.PreferencesHolder.preferences = getSharedPreferences("event", Context.MODE_PRIVATE)
        Coil.setImageLoader(AppStartupListener(this))
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // updates its name and description instead of adding a duplicate, so this can run on every
        // start. If the manager is null, creation is skipped.
        if (Build.VERSION.SDK_INT >= 26) {
            val string = getString(R.string.notification_channel_name_general)
            val string2 = getString(R.string.notification_channel_description_general)
            val notificationChannel = NotificationChannel("general", string, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.description = string2
            val string3 = getString(R.string.notification_channel_name_live_tracking)
            val string4 = getString(R.string.notification_channel_description_live_tracking)
            val notificationChannel2 = NotificationChannel("live_tracking", string3, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel2.description = string4
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannels(listOf(notificationChannel, notificationChannel2))
        }
        // Unless disabled, a random UUID is stored once and reused on later starts. It is logged
        // at debug level on each launch.
        if (!PreferencesHolder.isUuidDisabled()) {
            if (PreferencesHolder.getUuid() == null) {
                PreferencesHolder.setUuid(UUID.randomUUID().toString())
            }
            Timber.d("UUID: %s", PreferencesHolder.getUuid())
        }
    }
}
