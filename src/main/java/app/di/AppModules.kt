/*
 * Builds the app's Koin dependency graph as one list of modules. The modules are grouped into
 * preferences, view models, network, API services, repositories, the database with its DAOs, and
 * session plus use cases. Most bindings point at named definition lambdas, while a few build their
 * object inline and pull constructor arguments with get(). Koin resolves each get() by type only
 * when an instance is first needed, so the order of modules does not affect lookup, but every
 * requested type must be bound in some loaded module. Singletons live as long as the container,
 * use cases are rebuilt on every request, and view models follow their Android owner.
 */
package app.di

import about.AboutViewModel
import account.AccountDeleteViewModel
import account.AccountEmailViewModel
import account.AccountPasswordViewModel
import account.AccountViewModel
import api.EventService
import api.FavoriteService
import api.NewsService
import api.NotificationService
import api.ParticipantService
import api.PhotoService
import api.ProfileService
import api.ProgramService
import api.RaceService
import api.RankingService
import api.ResultService
import api.SelfieService
import api.SettingsService
import api.SponsorService
import api.TimelineService
import api.TrackingService
import calendar.CalendarViewModel
import com.squareup.moshi.Moshi
import connectivity.ConnectivityChecker
import contact.ContactViewModel
import app.countrylist.CountryListViewModel
import dao.CategoryDao
import dao.EventDao
import dao.FavoriteDao
import dao.LocationDao
import dao.NewsDao
import dao.NotificationDao
import dao.ParticipantDao
import dao.PhotoDao
import dao.ProfileDao
import dao.ProgramDao
import dao.RaceDao
import dao.RankingDao
import dao.ResultDao
import dao.SelfieDao
import dao.SettingDao
import dao.SponsorDao
import dao.TimelineDao
import dao.TrackDao
import dashboard.DashboardViewModel
import eventdetail.EventDetailUseCase
import app.race.EventDetailViewModel
import app.eventlist.EventsListViewModel
import events.EventsUseCase
import events.EventsViewModel
import explore.ExploreViewModel
import favorites.FavoritesUseCase
import favorites.FavoritesViewModel
import feedback.FeedbackViewModel
import filter.FilterViewModel
import followers.FollowersViewModel
import following.FollowingViewModel
import home.HomeUseCase
import home.HomeViewModel
import info.InfoViewModel
import leaderboard.LeaderboardViewModel
import live.LiveUseCase
import live.LiveViewModel
import login.LoginUseCase
import auth.LoginViewModel
import app.main.MainViewModel
import map.MapUseCase
import map.MapViewModel
import network.HttpClientProvider
import news.NewsUseCase
import news.NewsViewModel
import feature.imageoverlay.ImageOverlayViewModel
import feature.newsletter.NewsletterViewModel
import notifications.NotificationsUseCase
import notifications.NotificationsViewModel
import nu.veldezo.event_core.data.db.EventDatabase
import onboarding.OnboardingUseCase
import onboarding.OnboardingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import overview.EventsOverviewViewModel
import participantdetail.ParticipantDetailUseCase
import app.participantdetail.ParticipantDetailViewModel
import app.participants.FindParticipantsViewModel
import app.participants.SearchParticipantsViewModel
import participants.ParticipantsUseCase
import participants.ParticipantsViewModel
import photos.PhotosUseCase
import photos.PhotosViewModel
import pincode.PincodeViewModel
import preferences.AppPreferences
import profile.ProfileUseCase
import app.profile.ProfileViewModel
import app.settings.editprofile.SettingsEditProfileViewModel
import program.ProgramUseCase
import program.ProgramViewModel
import qr.ScanQrViewModel
import qrcode.QrCodeViewModel
import ranking.RankingUseCase
import app.ranking.RankingViewModel
import registration.RegistrationUseCase
import registration.RegistrationViewModel
import repository.CategoryRepository
import app.repository.EventRepository
import repository.FavoriteRepository
import repository.NewsRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import repository.PhotoRepository
import app.repository.ProfileApi
import repository.ProgramRepository
import app.repository.RaceRepository
import app.repository.DataSources
import repository.ResultRepository
import app.repository.SelfieRepository
import repository.SettingsRepository
import repository.SponsorRepository
import app.repository.TimelineRepository
import repository.TrackingRepository
import results.ResultsUseCase
import results.ResultsViewModel
import retrofit2.Retrofit
import scanner.ScannerViewModel
import search.SearchResultsViewModel
import search.SearchUseCase
import search.SearchViewModel
import selfie.SelfieUseCase
import selfie.SelfieViewModel
import session.SessionManager
import settings.SettingsDetailUseCase
import settings.SettingsDetailViewModel
import settings.SettingsUseCase
import settings.SettingsViewModel
import share.ShareUseCase
import share.ShareViewModel
import shortcuts.ShortcutsViewModel
import splash.SplashViewModel
import sponsors.SponsorsUseCase
import sponsors.SponsorsViewModel
import startnumber.StartNumberViewModel
import statistics.StatisticsViewModel
import storage.LocalStorage
import timeline.TimelineUseCase
import app.timeline.TimelineViewModel
import tracking.TrackingMapViewModel
import tracking.TrackingSettingsViewModel
import tracking.TrackingUseCase
import event.tracking.TrackingViewModel
import widget.WidgetViewModel

@JvmField
val modules: List<Module> = listOf(
    // Preferences
    module {
        // As a single, AppPreferences is built once on its first request and that same instance
        // goes to every consumer for the container's lifetime.
        single<AppPreferences>(definition = AppPreferencesDefinition)
    },
    // View models
    module {
        // Each viewModel entry builds a new instance per ViewModelStoreOwner and keeps it across
        // that owner's configuration changes. The type argument, not the definition's name, is the
        // key that injection sites resolve by.
        viewModel<HomeViewModel>(definition = HomeViewModelDefinition)
        viewModel<EventDetailViewModel>(definition = EventDetailViewModelDefinition)
        viewModel<EventsViewModel>(definition = EventsViewModelDefinition)
        viewModel<SplashViewModel>(definition = SplashViewModelDefinition)
        viewModel<MainViewModel>(definition = MainViewModelDefinition)
        viewModel<CountryListViewModel>(definition = CountryListViewModelDefinition)
        // The binding key is EventsListViewModel, so injection sites must ask for that type; the
        // definition's own name plays no part in lookup.
        viewModel<EventsListViewModel>(definition = EventListViewModelDefinition)
        viewModel<ExploreViewModel>(definition = ExploreViewModelDefinition)
        // Here too the key is EventsOverviewViewModel; OverviewViewModelDefinition only supplies
        // how the instance is built.
        viewModel<EventsOverviewViewModel>(definition = OverviewViewModelDefinition)
        viewModel<FilterViewModel>(definition = FilterViewModelDefinition)
        viewModel<ParticipantsViewModel>(definition = ParticipantsViewModelDefinition)
        viewModel<RankingViewModel>(definition = RankingViewModelDefinition)
        viewModel<SponsorsViewModel>(definition = SponsorsViewModelDefinition)
        // StartNumberViewModel and startnumber.StartNumberInfoViewModel further down are separate
        // keys, so both bindings coexist without one replacing the other.
        viewModel<StartNumberViewModel>(definition = StartNumberViewModelDefinition)
        viewModel<InfoViewModel>(definition = InfoViewModelDefinition)
        viewModel<NotificationsViewModel>(definition = NotificationsViewModelDefinition)
        viewModel<ProgramViewModel>(definition = ProgramViewModelDefinition)
        viewModel<SearchViewModel>(definition = SearchViewModelDefinition)
        viewModel<SearchResultsViewModel>(definition = SearchResultsViewModelDefinition)
        viewModel<TrackingViewModel>(definition = TrackingViewModelDefinition)
        // Written with its full package because it is not imported; the binding key is still that
        // class.
        viewModel<jalnorex.JalnoRexViewModel>(definition = JalnoRexViewModelDefinition)
        viewModel<TrackingMapViewModel>(definition = TrackingMapViewModelDefinition)
        viewModel<ResultsViewModel>(definition = ResultsViewModelDefinition)
        viewModel<TrackingSettingsViewModel>(definition = TrackingSettingsViewModelDefinition)
        viewModel<LiveViewModel>(definition = LiveViewModelDefinition)
        viewModel<CalendarViewModel>(definition = CalendarViewModelDefinition)
        viewModel<TimelineViewModel>(definition = TimelineViewModelDefinition)
        viewModel<ShareViewModel>(definition = ShareViewModelDefinition)
        viewModel<SettingsViewModel>(definition = SettingsViewModelDefinition)
        viewModel<SettingsDetailViewModel>(definition = SettingsDetailViewModelDefinition)
        // An inline definition with no dependencies: the lambda runs once per new owner, so each
        // screen gets its own SettingsUnitsViewModel.
        viewModel { unitsettings.SettingsUnitsViewModel() }
        // get() takes its type from the constructor parameter and fetches that binding when the
        // view model is created. If no module in the list binds that type, Koin throws at that
        // moment, not when the modules are loaded.
        viewModel { pincodesettings.SettingsPinCodeViewModel(get()) }
        viewModel { app.base.BaseViewModel() }
        viewModel<ProfileViewModel>(definition = ProfileViewModelDefinition)
        viewModel<SettingsEditProfileViewModel>(definition = SettingsEditProfileViewModelDefinition)
        viewModel<SelfieViewModel>(definition = SelfieViewModelDefinition)
        viewModel<MapViewModel>(definition = MapViewModelDefinition)
        viewModel<FollowersViewModel>(definition = FollowersViewModelDefinition)
        viewModel<ParticipantDetailViewModel>(definition = ParticipantDetailViewModelDefinition)
        viewModel<AccountViewModel>(definition = AccountViewModelDefinition)
        viewModel<AccountEmailViewModel>(definition = AccountEmailViewModelDefinition)
        viewModel<AccountPasswordViewModel>(definition = AccountPasswordViewModelDefinition)
        viewModel<AccountDeleteViewModel>(definition = AccountDeleteViewModelDefinition)
        viewModel<LoginViewModel>(definition = LoginViewModelDefinition)
        viewModel<OnboardingViewModel>(definition = OnboardingViewModelDefinition)
        viewModel<PincodeViewModel>(definition = PincodeViewModelDefinition)
        viewModel<NewsViewModel>(definition = NewsViewModelDefinition)
        viewModel<QrCodeViewModel>(definition = QrCodeViewModelDefinition)
        viewModel<PhotosViewModel>(definition = PhotosViewModelDefinition)
        viewModel<ScannerViewModel>(definition = ScannerViewModelDefinition)
        viewModel<ContactViewModel>(definition = ContactViewModelDefinition)
        viewModel<DashboardViewModel>(definition = DashboardViewModelDefinition)
        viewModel<FavoritesViewModel>(definition = FavoritesViewModelDefinition)
        viewModel<ShortcutsViewModel>(definition = ShortcutsViewModelDefinition)
        viewModel<NewsletterViewModel>(definition = NewsletterViewModelDefinition)
        viewModel<FeedbackViewModel>(definition = FeedbackViewModelDefinition)
        viewModel<WidgetViewModel>(definition = WidgetViewModelDefinition)
        viewModel<LeaderboardViewModel>(definition = LeaderboardViewModelDefinition)
        viewModel<RegistrationViewModel>(definition = RegistrationViewModelDefinition)
        viewModel<ImageOverlayViewModel>(definition = ImageOverlayViewModelDefinition)
        viewModel<StatisticsViewModel>(definition = StatisticsViewModelDefinition)
        viewModel<AboutViewModel>(definition = AboutViewModelDefinition)
        viewModel<app.ranking.SearchRankingViewModel>(definition = SearchRankingViewModelDefinition)
        viewModel<racelist.RaceListViewModel>(definition = RaceListViewModelDefinition)
        viewModel<ranking.RankingInfoViewModel>(definition = RankingInfoViewModelDefinition)
        // The viewModel DSL accepts only ViewModel subtypes, so FinishDetails must extend
        // ViewModel for this line to compile, whatever its name suggests.
        viewModel<finish.FinishDetails>(definition = FinishDetailsDefinition)
        viewModel<shortcuts.ShortcutDetailViewModel>(definition = ShortcutDetailViewModelDefinition)
        viewModel<FollowingViewModel>(definition = FollowingViewModelDefinition)
        viewModel<FindParticipantsViewModel>(definition = FindParticipantsViewModelDefinition)
        viewModel<SearchParticipantsViewModel>(definition = SearchParticipantsViewModelDefinition)
        viewModel<ScanQrViewModel>(definition = ScanQrViewModelDefinition)
        // Explicit type argument plus inline lambda: the key is ParticipantWidgetViewModel, and
        // its one constructor argument is resolved by parameter type at creation.
        viewModel<widget.participant.ParticipantWidgetViewModel> { widget.participant.ParticipantWidgetViewModel(get()) }
        viewModel<savedevents.SavedEventsViewModel> { savedevents.SavedEventsViewModel(get()) }
        viewModel<app.observers.SearchEventsViewModel> { app.observers.SearchEventsViewModel(get()) }
        viewModel { content.ContentModel() }
        viewModel<app.email.validation.EmailValidationViewModel>(definition = EmailValidationViewModelDefinition)
        viewModel<profileqr.ProfileQrViewModel>(definition = ProfileQrViewModelDefinition)
        viewModel<startnumber.StartNumberInfoViewModel>(definition = StartNumberInfoViewModelDefinition)
        viewModel<article.ArticleViewModel>(definition = ArticleViewModelDefinition)
        viewModel<faqarticle.FaqArticleViewModel>(definition = FaqArticleViewModelDefinition)
        viewModel<shortcut.ShortcutListViewModel>(definition = ShortcutListViewModelDefinition)
        viewModel<pincode.FollowPinCodeViewModel>(definition = FollowPinCodeViewModelDefinition)
        viewModel<ranking.RankingFilterViewModel>(definition = RankingFilterViewModelDefinition)
        // The three profile setup view models are independent keys. Only ProfileSetupViewModel
        // takes a dependency, while ProfileRoleViewModel and ProfileImageViewModel are built with
        // no arguments.
        viewModel { app.profile.setup.ProfileSetupViewModel(get()) }
        viewModel { app.profile.setup.ProfileRoleViewModel() }
        viewModel { app.profile.setup.ProfileImageViewModel() }
        // Each get() resolves on its own from the parameter type in its position. If both
        // parameters had the same type, both would receive the same binding.
        viewModel { events.filtermap.EventsFilterMapViewModel(get(), get()) }
        // Three dependencies are resolved the same way. Any that are bound as single are shared
        // with every other consumer, while factory-bound ones, such as use cases, are built fresh
        // for this view model.
        viewModel { share_result.ShareResultViewModel(get(), get(), get()) }
        viewModel<app.profile2.ProfileStartNumberViewModel>(definition = ProfileStartNumberViewModelDefinition)
        viewModel { selfie2.SelfieActionViewModel(get()) }
        // This EventFilterViewModel is keyed by its full type and is separate from
        // FilterViewModel, so a screen receives whichever one it requests.
        viewModel { app.ui.handlers.EventFilterViewModel(get()) }
    },
    // Network
    module {
        // The network objects are singletons, so the container holds one HttpClientProvider, one
        // Moshi and one Retrofit. Every consumer resolving one of these types gets that shared
        // instance.
        single<HttpClientProvider>(definition = HttpClientProviderDefinition)
        single<Moshi>(definition = MoshiDefinition)
        single<Retrofit>(definition = RetrofitDefinition)
        single<ConnectivityChecker>(definition = ConnectivityCheckerDefinition)
        single<appinfo.VersionInfo>(definition = VersionInfoDefinition)
    },
    // API services
    module {
        // All sixteen service types are singletons, so each definition runs once on first request.
        // Every consumer of a given service then uses the same object.
        single<EventService>(definition = EventServiceDefinition)
        single<RaceService>(definition = RaceServiceDefinition)
        single<ParticipantService>(definition = ParticipantServiceDefinition)
        single<RankingService>(definition = RankingServiceDefinition)
        single<TimelineService>(definition = TimelineServiceDefinition)
        single<SponsorService>(definition = SponsorServiceDefinition)
        single<ProgramService>(definition = ProgramServiceDefinition)
        single<NotificationService>(definition = NotificationServiceDefinition)
        single<FavoriteService>(definition = FavoriteServiceDefinition)
        single<ProfileService>(definition = ProfileServiceDefinition)
        single<SettingsService>(definition = SettingsServiceDefinition)
        single<SelfieService>(definition = SelfieServiceDefinition)
        single<PhotoService>(definition = PhotoServiceDefinition)
        single<NewsService>(definition = NewsServiceDefinition)
        single<TrackingService>(definition = TrackingServiceDefinition)
        single<ResultService>(definition = ResultServiceDefinition)
    },
    // Repositories
    module {
        // Repositories are singletons, so any cache or in-memory state they keep is shared by all
        // view models and use cases that resolve them.
        single<EventRepository>(definition = EventRepositoryDefinition)
        single<RaceRepository>(definition = RaceRepositoryDefinition)
        single<ParticipantsRepository>(definition = ParticipantRepositoryDefinition)
        // The instance built by RankingRepositoryDefinition is reachable only under DataSources.
        // Code that injects it must request DataSources, because no other type in this list is
        // bound to that definition.
        single<DataSources>(definition = RankingRepositoryDefinition)
        single<TimelineRepository>(definition = TimelineRepositoryDefinition)
        single<SponsorRepository>(definition = SponsorRepositoryDefinition)
        single<ProgramRepository>(definition = ProgramRepositoryDefinition)
        single<NotificationsRepository>(definition = NotificationRepositoryDefinition)
        single<FavoriteRepository>(definition = FavoriteRepositoryDefinition)
        // Likewise, the instance built by ProfileRepositoryDefinition is reachable only as
        // ProfileApi.
        single<ProfileApi>(definition = ProfileRepositoryDefinition)
        single<SettingsRepository>(definition = SettingsRepositoryDefinition)
        single<SelfieRepository>(definition = SelfieRepositoryDefinition)
        single<PhotoRepository>(definition = PhotoRepositoryDefinition)
        single<NewsRepository>(definition = NewsRepositoryDefinition)
        single<TrackingRepository>(definition = TrackingRepositoryDefinition)
        single<ResultRepository>(definition = ResultRepositoryDefinition)
        single<CategoryRepository>(definition = CategoryRepositoryDefinition)
        single<app.repository.ShortcutRepository>(definition = ShortcutRepositoryDefinition)
        // TokenRepository's one dependency is resolved by type on first request. As a single, it
        // keeps that dependency for the container's lifetime.
        single<repository.TokenRepository> { repository.TokenRepository(get()) }
        // EventFilterRepository has no constructor arguments and exists as one shared instance.
        // Any filter state stored in it is seen by every consumer that injects it.
        single { repository.EventFilterRepository() }
        // AppConfig is built with no arguments on first request and shared from then on.
        single { config.AppConfig() }
    },
    // Database and its DAOs
    module {
        // One EventDatabase exists per container. Each DAO below is its own single, so consumers
        // inject a DAO type directly and receive the same DAO object every time.
        single<EventDatabase>(definition = EventDatabaseDefinition)
        single<EventDao>(definition = EventDaoDefinition)
        single<RaceDao>(definition = RaceDaoDefinition)
        single<ParticipantDao>(definition = ParticipantDaoDefinition)
        single<RankingDao>(definition = RankingDaoDefinition)
        single<TimelineDao>(definition = TimelineDaoDefinition)
        single<SponsorDao>(definition = SponsorDaoDefinition)
        single<ProgramDao>(definition = ProgramDaoDefinition)
        single<NotificationDao>(definition = NotificationDaoDefinition)
        single<FavoriteDao>(definition = FavoriteDaoDefinition)
        single<ProfileDao>(definition = ProfileDaoDefinition)
        single<SettingDao>(definition = SettingDaoDefinition)
        single<SelfieDao>(definition = SelfieDaoDefinition)
        single<PhotoDao>(definition = PhotoDaoDefinition)
        single<NewsDao>(definition = NewsDaoDefinition)
        single<TrackDao>(definition = TrackDaoDefinition)
        single<ResultDao>(definition = ResultDaoDefinition)
        single<CategoryDao>(definition = CategoryDaoDefinition)
        single<LocationDao>(definition = LocationDaoDefinition)
        // LocalStorage is grouped with the database bindings but is an independent single,
        // resolved only by its own type.
        single<LocalStorage>(definition = LocalStorageDefinition)
    },
    // Session and use cases
    module {
        // SessionManager is a single, so whatever session state it holds is shared across the app.
        // Every use case below is a factory: each injection builds a new instance, and state kept
        // inside a use case lasts only as long as the object that received it.
        single<SessionManager>(definition = SessionManagerDefinition)
        factory<HomeUseCase>(definition = HomeUseCaseDefinition)
        factory<EventsUseCase>(definition = EventsUseCaseDefinition)
        factory<EventDetailUseCase>(definition = EventDetailUseCaseDefinition)
        factory<ParticipantsUseCase>(definition = ParticipantsUseCaseDefinition)
        factory<ParticipantDetailUseCase>(definition = ParticipantDetailUseCaseDefinition)
        factory<RankingUseCase>(definition = RankingUseCaseDefinition)
        factory<TimelineUseCase>(definition = TimelineUseCaseDefinition)
        factory<MapUseCase>(definition = MapUseCaseDefinition)
        factory<ProfileUseCase>(definition = ProfileUseCaseDefinition)
        factory<SettingsUseCase>(definition = SettingsUseCaseDefinition)
        factory<SettingsDetailUseCase>(definition = SettingsDetailUseCaseDefinition)
        factory<SelfieUseCase>(definition = SelfieUseCaseDefinition)
        factory<SponsorsUseCase>(definition = SponsorsUseCaseDefinition)
        factory<ProgramUseCase>(definition = ProgramUseCaseDefinition)
        factory<SearchUseCase>(definition = SearchUseCaseDefinition)
        factory<FavoritesUseCase>(definition = FavoritesUseCaseDefinition)
        factory<NotificationsUseCase>(definition = NotificationsUseCaseDefinition)
        factory<TrackingUseCase>(definition = TrackingUseCaseDefinition)
        factory<ResultsUseCase>(definition = ResultsUseCaseDefinition)
        factory<LiveUseCase>(definition = LiveUseCaseDefinition)
        factory<NewsUseCase>(definition = NewsUseCaseDefinition)
        factory<PhotosUseCase>(definition = PhotosUseCaseDefinition)
        factory<OnboardingUseCase>(definition = OnboardingUseCaseDefinition)
        factory<LoginUseCase>(definition = LoginUseCaseDefinition)
        factory<RegistrationUseCase>(definition = RegistrationUseCaseDefinition)
        factory<ShareUseCase>(definition = ShareUseCaseDefinition)
    }
)

// A separate list holding the same modules
@JvmField
val modulesCopy: List<Module> = listOf(*modules.toTypedArray())

/**
 * This is a generic wrapper around Retrofit.create, with T inferred from the Class argument. For
 * example, createService(retrofit, EventService::class.java) returns an EventService proxy whose
 * calls are built from that interface's annotations. Retrofit requires an interface and throws
 * IllegalArgumentException for anything else. Each call creates a new proxy, so reuse depends on
 * the caller binding the result as a single.
 */
fun <T> createService(retrofit: Retrofit, service: Class<T>): T {
    return retrofit.create(service)
}
