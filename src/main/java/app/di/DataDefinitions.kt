/*
 * Describes, as Koin Definition lambdas, how the graph builds each view model, network object,
 * repository and database object. Inside a lambda, each get() resolves the type that the
 * constructor parameter expects, so a type with no registration fails only when the lambda runs.
 * Network access flows from HttpClientProvider to Retrofit to the service interfaces, which
 * repositories and view models then receive. Stored data flows from the Room EventDatabase to its
 * DAOs. Analytics helpers are built inline rather than resolved.
 */
package app.di

import androidx.room.Room
import api.EventService
import api.NotificationService
import api.ParticipantService
import api.ProfileService
import api.RaceService
import api.RankingService
import api.SelfieService
import api.TimelineService
import app.analytics.AnalyticsLogger
import app.config.ConfigValues
import app.countrylist.CountryListViewModel
import app.main.AnalyticsTracker
import app.main.MainViewModel
import app.participantdetail.ParticipantDetailViewModel
import app.eventlist.EventsListViewModel
import app.participants.FindParticipantsViewModel
import app.participants.ParticipantsAnalyticsSender
import app.participants.SearchParticipantsViewModel
import app.profile.ProfileViewModel
import app.race.EventDetailViewModel
import app.settings.editprofile.SettingsEditProfileViewModel
import app.ranking.RankingViewModel
import app.repository.ContactRepository
import app.repository.DataSources
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileApi
import app.repository.RaceRepository
import app.repository.SelfieRepository
import app.repository.TimelineRepository
import app.timeline.TimelineViewModel
import auth.MoshiProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import connectivity.ConnectivityChecker
import contact.ContactAnalyticsSender
import contact.ContactViewModel
import dao.EventDao
import dao.ParticipantDao
import dao.ProfileDao
import dao.RaceDao
import dao.RankingDao
import dao.TimelineDao
import event.tracking.TrackingViewModel
import explore.ExploreViewModel
import feature.imageoverlay.ImageOverlayViewModel
import feature.newsletter.NewsletterViewModel
import following.FollowingViewModel
import network.HttpClientProvider
import notifications.NotificationsViewModel
import nu.veldezo.event_core.data.db.EventDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.scope.Scope
import program.ProgramViewModel
import qr.ScanQrViewModel
import repository.SettingsRepository
import repository.TokenRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import selfie.SelfieViewModel
import settings.SettingsViewModel
import sponsors.SponsorsViewModel

/**
 * Builds a new AnalyticsLogger on each call, over the FirebaseAnalytics instance for the context;
 * androidContext() throws unless Koin was started with an Android context.
 */
private fun Scope.analyticsLogger() = AnalyticsLogger(FirebaseAnalytics.getInstance(androidContext()))

/**
 * All three constructor arguments are resolved by type from the graph.
 */
val EventDetailViewModelDefinition: Definition<EventDetailViewModel> = { EventDetailViewModel(get(), get(), get()) }
/**
 * TokenRepository and AnalyticsTracker are built here rather than resolved, so every MainViewModel
 * gets its own pair.
 */
val MainViewModelDefinition: Definition<MainViewModel> = {
    MainViewModel(get(), get(), get(), TokenRepository(get()), AnalyticsTracker(analyticsLogger()))
}
val EventListViewModelDefinition: Definition<EventsListViewModel> = {
    EventsListViewModel(get(), AnalyticsTracker(analyticsLogger()))
}
val CountryListViewModelDefinition: Definition<CountryListViewModel> = { CountryListViewModel(get()) }
/**
 * ContactRepository is built inline from a resolved value and the database's contact DAO, so each
 * ExploreViewModel gets its own repository.
 */
val ExploreViewModelDefinition: Definition<ExploreViewModel> = {
    ExploreViewModel(get(), ContactRepository(get(), get<EventDatabase>().contactDao()), get(), AnalyticsTracker(analyticsLogger()))
}
val RankingViewModelDefinition: Definition<RankingViewModel> = {
    RankingViewModel(get(), get(), AnalyticsTracker(analyticsLogger()))
}
val NotificationsViewModelDefinition: Definition<NotificationsViewModel> = {
    NotificationsViewModel(get(), AnalyticsTracker(analyticsLogger()))
}
val ProgramViewModelDefinition: Definition<ProgramViewModel> = { ProgramViewModel(get(), AnalyticsTracker(analyticsLogger())) }
/**
 * DetailsRepository takes no arguments and is created anew for each TrackingViewModel.
 */
val TrackingViewModelDefinition: Definition<TrackingViewModel> = {
    TrackingViewModel(get(), get(), app.repository.DetailsRepository(), AnalyticsTracker(analyticsLogger()))
}
val JalnoRexViewModelDefinition: Definition<jalnorex.JalnoRexViewModel> = { jalnorex.JalnoRexViewModel(get()) }
/**
 * Six dependencies come from the graph, and only the tracker is built here.
 */
val TimelineViewModelDefinition: Definition<TimelineViewModel> = {
    TimelineViewModel(get(), get(), get(), get(), get(), get(), AnalyticsTracker(analyticsLogger()))
}
val SettingsViewModelDefinition: Definition<SettingsViewModel> = { SettingsViewModel(get(), AnalyticsTracker(analyticsLogger())) }
val ProfileViewModelDefinition: Definition<ProfileViewModel> = { ProfileViewModel(get(), AnalyticsTracker(analyticsLogger()), get()) }
/**
 * Three view models use classes named SenderHolder from different packages, and the full name
 * picks which one is built.
 */
val SettingsEditProfileViewModelDefinition: Definition<SettingsEditProfileViewModel> = {
    SettingsEditProfileViewModel(get(), app.settings.editprofile.SenderHolder(analyticsLogger()))
}
val SelfieViewModelDefinition: Definition<SelfieViewModel> = {
    SelfieViewModel(get(), get(), selfie.SenderHolder(analyticsLogger()))
}
val ParticipantDetailViewModelDefinition: Definition<ParticipantDetailViewModel> = {
    ParticipantDetailViewModel(get(), get(), app.participantdetail.SenderHolder(analyticsLogger()))
}
/**
 * Like ExploreViewModel, it builds its own ContactRepository, but its sender is a
 * ContactAnalyticsSender rather than an AnalyticsTracker.
 */
val ContactViewModelDefinition: Definition<ContactViewModel> = {
    ContactViewModel(ContactRepository(get(), get<EventDatabase>().contactDao()), ContactAnalyticsSender(analyticsLogger()))
}
val NewsletterViewModelDefinition: Definition<NewsletterViewModel> = { NewsletterViewModel(get()) }
val SponsorsViewModelDefinition: Definition<SponsorsViewModel> = { SponsorsViewModel(get(), AnalyticsTracker(analyticsLogger())) }
/**
 * Has no dependencies, so this lambda never touches the graph.
 */
val ImageOverlayViewModelDefinition: Definition<ImageOverlayViewModel> = { ImageOverlayViewModel() }
val SearchRankingViewModelDefinition: Definition<app.ranking.SearchRankingViewModel> = {
    app.ranking.SearchRankingViewModel(get(), get())
}
val RaceListViewModelDefinition: Definition<racelist.RaceListViewModel> = { racelist.RaceListViewModel(get()) }
val RankingInfoViewModelDefinition: Definition<ranking.RankingInfoViewModel> = { ranking.RankingInfoViewModel() }
val FinishDetailsDefinition: Definition<finish.FinishDetails> = { finish.FinishDetails(get(), AnalyticsTracker(analyticsLogger())) }
/**
 * FollowingViewModel and FindParticipantsViewModel both get a ParticipantsAnalyticsSender, each
 * with its own logger.
 */
val FollowingViewModelDefinition: Definition<FollowingViewModel> = {
    FollowingViewModel(get(), ParticipantsAnalyticsSender(analyticsLogger()))
}
val FindParticipantsViewModelDefinition: Definition<FindParticipantsViewModel> = {
    FindParticipantsViewModel(get(), get(), get(), ParticipantsAnalyticsSender(analyticsLogger()))
}
val SearchParticipantsViewModelDefinition: Definition<SearchParticipantsViewModel> = { SearchParticipantsViewModel(get()) }
val ScanQrViewModelDefinition: Definition<ScanQrViewModel> = { ScanQrViewModel(get()) }

/**
 * ConfigValues is built from one resolved value and given to the provider; the Retrofit definition
 * below reads the config back through the provider.
 */
val HttpClientProviderDefinition: Definition<HttpClientProvider> = { HttpClientProvider(ConfigValues(get())) }
/**
 * Hands out MoshiProvider.moshi rather than building a Moshi, so the converter factory below gets
 * that instance.
 */
val MoshiDefinition: Definition<Moshi> = { MoshiProvider.moshi }
/**
 * The base URL is config.baseUrl followed by "v", the API version and a slash: a baseUrl of X/
 * with apiVersion 2 gives X/v2/. Retrofit needs the trailing slash to resolve service paths.
 * baseUrl must also end in a slash itself, since X with version 2 would give Xv2/. The client and
 * the config come from the same provider.
 */
val RetrofitDefinition: Definition<Retrofit> = {
    val httpClientProvider = get<HttpClientProvider>()
    Retrofit.Builder()
        .baseUrl("${httpClientProvider.config.baseUrl}v${httpClientProvider.config.apiVersion}/")
        .client(httpClientProvider.client)
        .addConverterFactory(MoshiConverterFactory.create(get()))
        .build()
}
/**
 * Built with the Android context from Koin.
 */
val ConnectivityCheckerDefinition: Definition<ConnectivityChecker> = { ConnectivityChecker(androidContext()) }

/**
 * Each service below is built the same way: createService gets a value resolved from the graph and
 * the interface class.
 */
val EventServiceDefinition: Definition<EventService> = { createService(get(), EventService::class.java) }
val RaceServiceDefinition: Definition<RaceService> = { createService(get(), RaceService::class.java) }
val ParticipantServiceDefinition: Definition<ParticipantService> = { createService(get(), ParticipantService::class.java) }
val RankingServiceDefinition: Definition<RankingService> = { createService(get(), RankingService::class.java) }
val TimelineServiceDefinition: Definition<TimelineService> = { createService(get(), TimelineService::class.java) }
val NotificationServiceDefinition: Definition<NotificationService> = { createService(get(), NotificationService::class.java) }
val ProfileServiceDefinition: Definition<ProfileService> = { createService(get(), ProfileService::class.java) }
val SelfieServiceDefinition: Definition<SelfieService> = { createService(get(), SelfieService::class.java) }

/**
 * The repositories below take their services, DAOs and other values by type from the graph.
 */
val EventRepositoryDefinition: Definition<EventRepository> = { EventRepository(get(), get(), get()) }
val RaceRepositoryDefinition: Definition<RaceRepository> = { RaceRepository(get(), get()) }
/**
 * The live passing DAO is read straight from the database rather than through a DAO definition.
 */
val ParticipantRepositoryDefinition: Definition<ParticipantsRepository> = {
    ParticipantsRepository(get(), get(), get<EventDatabase>().livePassingDao())
}
/**
 * Provides a DataSources instance, built from two resolved values.
 */
val RankingRepositoryDefinition: Definition<DataSources> = { DataSources(get(), get()) }
val TimelineRepositoryDefinition: Definition<TimelineRepository> = { TimelineRepository(get(), get()) }
val NotificationRepositoryDefinition: Definition<NotificationsRepository> = { NotificationsRepository(get()) }
/**
 * Provides a ProfileApi instance, built from two resolved values.
 */
val ProfileRepositoryDefinition: Definition<ProfileApi> = { ProfileApi(get(), get()) }
/**
 * Has no dependencies.
 */
val SettingsRepositoryDefinition: Definition<SettingsRepository> = { SettingsRepository() }
val SelfieRepositoryDefinition: Definition<SelfieRepository> = { SelfieRepository(get()) }
/**
 * ShortcutService is created inline through createService rather than resolved, so it exists only
 * inside this repository.
 */
val ShortcutRepositoryDefinition: Definition<app.repository.ShortcutRepository> = {
    app.repository.ShortcutRepository(createService(get(), api.ShortcutService::class.java))
}

/**
 * Builds a Room database over the file event_database; build() does not open the file, so it is
 * first opened on the first DAO query.
 */
val EventDatabaseDefinition: Definition<EventDatabase> = {
    Room.databaseBuilder(androidContext(), EventDatabase::class.java, "event_database").build()
}
/**
 * Each DAO is read from the EventDatabase that the graph resolves, so no DAO builds a database of
 * its own.
 */
val EventDaoDefinition: Definition<EventDao> = { get<EventDatabase>().eventDao() }
val RaceDaoDefinition: Definition<RaceDao> = { get<EventDatabase>().raceDao() }
val ParticipantDaoDefinition: Definition<ParticipantDao> = { get<EventDatabase>().participantDao() }
val RankingDaoDefinition: Definition<RankingDao> = { get<EventDatabase>().rankingDao() }
val TimelineDaoDefinition: Definition<TimelineDao> = { get<EventDatabase>().timelineDao() }
val ProfileDaoDefinition: Definition<ProfileDao> = { get<EventDatabase>().profileDao() }
/**
 * Like most view models here, it gets a resolved value and its own AnalyticsTracker.
 */
val ShortcutDetailViewModelDefinition: Definition<shortcuts.ShortcutDetailViewModel> = {
    shortcuts.ShortcutDetailViewModel(get(), AnalyticsTracker(analyticsLogger()))
}
val EmailValidationViewModelDefinition: Definition<app.email.validation.EmailValidationViewModel> = {
    app.email.validation.EmailValidationViewModel(get())
}
val ProfileQrViewModelDefinition: Definition<profileqr.ProfileQrViewModel> = {
    profileqr.ProfileQrViewModel(get(), AnalyticsTracker(analyticsLogger()))
}
/**
 * Has no dependencies.
 */
val StartNumberInfoViewModelDefinition: Definition<startnumber.StartNumberInfoViewModel> = { startnumber.StartNumberInfoViewModel() }
val ArticleViewModelDefinition: Definition<article.ArticleViewModel> = { article.ArticleViewModel(get(), AnalyticsTracker(analyticsLogger())) }
val FaqArticleViewModelDefinition: Definition<faqarticle.FaqArticleViewModel> = { faqarticle.FaqArticleViewModel(get()) }
val ShortcutListViewModelDefinition: Definition<shortcut.ShortcutListViewModel> = { shortcut.ShortcutListViewModel(get(), AnalyticsTracker(analyticsLogger())) }
/**
 * Built with the Android context from Koin.
 */
val VersionInfoDefinition: Definition<appinfo.VersionInfo> = { appinfo.VersionInfo(androidContext()) }
val FollowPinCodeViewModelDefinition: Definition<pincode.FollowPinCodeViewModel> = { pincode.FollowPinCodeViewModel(get()) }
val RankingFilterViewModelDefinition: Definition<ranking.RankingFilterViewModel> = { ranking.RankingFilterViewModel(get()) }
/**
 * Gets one resolved value and an AnalyticsTracker over a new logger.
 */
val ProfileStartNumberViewModelDefinition: Definition<app.profile2.ProfileStartNumberViewModel> = {
    app.profile2.ProfileStartNumberViewModel(get(), AnalyticsTracker(analyticsLogger()))
}
