/*
 * Koin definition lambdas, one per type, for modules elsewhere to register with single, factory or
 * viewModel. A lambda runs inside a Koin Scope whenever Koin has to build an instance, so nothing
 * here is created until it is first resolved, and whether one instance is shared is set by the
 * registration, not here. Most lambdas call a constructor with no arguments. The few that call
 * get() take their argument from the same container by the parameter's type, which must then be
 * registered too or resolution fails at run time. The entries run view models, API services, DAOs,
 * repositories, storage and session holders, then use cases, with the login view model last.
 */
package app.di

import about.AboutViewModel
import account.AccountDeleteViewModel
import account.AccountEmailViewModel
import account.AccountPasswordViewModel
import account.AccountViewModel
import api.FavoriteService
import api.NewsService
import api.PhotoService
import api.ProgramService
import api.ResultService
import api.SettingsService
import api.SponsorService
import api.TrackingService
import calendar.CalendarViewModel
import dao.CategoryDao
import dao.FavoriteDao
import dao.LocationDao
import dao.NewsDao
import dao.NotificationDao
import dao.PhotoDao
import dao.ProgramDao
import dao.ResultDao
import dao.SelfieDao
import dao.SettingDao
import dao.SponsorDao
import dao.TrackDao
import dashboard.DashboardViewModel
import eventdetail.EventDetailUseCase
import events.EventsUseCase
import events.EventsViewModel
import favorites.FavoritesUseCase
import favorites.FavoritesViewModel
import feedback.FeedbackViewModel
import filter.FilterViewModel
import followers.FollowersViewModel
import home.HomeUseCase
import home.HomeViewModel
import info.InfoViewModel
import leaderboard.LeaderboardViewModel
import live.LiveUseCase
import live.LiveViewModel
import login.LoginUseCase
import auth.LoginViewModel
import map.MapUseCase
import map.MapViewModel
import news.NewsUseCase
import news.NewsViewModel
import notifications.NotificationsUseCase
import onboarding.OnboardingUseCase
import onboarding.OnboardingViewModel
import org.koin.core.definition.Definition
import overview.EventsOverviewViewModel
import participantdetail.ParticipantDetailUseCase
import participants.ParticipantsUseCase
import participants.ParticipantsViewModel
import photos.PhotosUseCase
import photos.PhotosViewModel
import pincode.PincodeViewModel
import preferences.AppPreferences
import profile.ProfileUseCase
import program.ProgramUseCase
import qrcode.QrCodeViewModel
import ranking.RankingUseCase
import registration.RegistrationUseCase
import registration.RegistrationViewModel
import repository.CategoryRepository
import repository.FavoriteRepository
import repository.NewsRepository
import repository.PhotoRepository
import repository.ProgramRepository
import repository.ResultRepository
import repository.SponsorRepository
import repository.TrackingRepository
import results.ResultsUseCase
import results.ResultsViewModel
import scanner.ScannerViewModel
import search.SearchResultsViewModel
import search.SearchUseCase
import search.SearchViewModel
import selfie.SelfieUseCase
import session.SessionManager
import settings.SettingsDetailUseCase
import settings.SettingsDetailViewModel
import settings.SettingsUseCase
import share.ShareUseCase
import share.ShareViewModel
import shortcuts.ShortcutsViewModel
import sponsors.SponsorsUseCase
import startnumber.StartNumberViewModel
import statistics.StatisticsViewModel
import storage.LocalStorage
import timeline.TimelineUseCase
import tracking.TrackingMapViewModel
import tracking.TrackingSettingsViewModel
import tracking.TrackingUseCase
import widget.WidgetViewModel

/**
 * None of these view models receives a dependency from the container. Each lambda call constructs
 * a fresh object with no arguments, and keeping one per screen is left to the viewModel
 * registration that uses it.
 */
val AboutViewModelDefinition: Definition<AboutViewModel> = { AboutViewModel() }
val AccountDeleteViewModelDefinition: Definition<AccountDeleteViewModel> = { AccountDeleteViewModel() }
val AccountEmailViewModelDefinition: Definition<AccountEmailViewModel> = { AccountEmailViewModel() }
val AccountPasswordViewModelDefinition: Definition<AccountPasswordViewModel> = { AccountPasswordViewModel() }
val AccountViewModelDefinition: Definition<AccountViewModel> = { AccountViewModel() }
val CalendarViewModelDefinition: Definition<CalendarViewModel> = { CalendarViewModel() }
val DashboardViewModelDefinition: Definition<DashboardViewModel> = { DashboardViewModel() }
val EventsViewModelDefinition: Definition<EventsViewModel> = { EventsViewModel() }
val FavoritesViewModelDefinition: Definition<FavoritesViewModel> = { FavoritesViewModel() }
val FeedbackViewModelDefinition: Definition<FeedbackViewModel> = { FeedbackViewModel() }
val FilterViewModelDefinition: Definition<FilterViewModel> = { FilterViewModel() }
val FollowersViewModelDefinition: Definition<FollowersViewModel> = { FollowersViewModel() }
val HomeViewModelDefinition: Definition<HomeViewModel> = { HomeViewModel() }
val InfoViewModelDefinition: Definition<InfoViewModel> = { InfoViewModel() }
val LeaderboardViewModelDefinition: Definition<LeaderboardViewModel> = { LeaderboardViewModel() }
val LiveViewModelDefinition: Definition<LiveViewModel> = { LiveViewModel() }
val MapViewModelDefinition: Definition<MapViewModel> = { MapViewModel() }
val NewsViewModelDefinition: Definition<NewsViewModel> = { NewsViewModel() }
val OnboardingViewModelDefinition: Definition<OnboardingViewModel> = { OnboardingViewModel() }
/**
 * The only view model here with a constructor argument. get() infers the wanted type from
 * EventsOverviewViewModel's parameter, so that type has to be registered in a loaded module, or
 * Koin throws when this view model is first requested rather than at startup.
 */
val OverviewViewModelDefinition: Definition<EventsOverviewViewModel> = { EventsOverviewViewModel(get()) }
val ParticipantsViewModelDefinition: Definition<ParticipantsViewModel> = { ParticipantsViewModel() }
val PhotosViewModelDefinition: Definition<PhotosViewModel> = { PhotosViewModel() }
val PincodeViewModelDefinition: Definition<PincodeViewModel> = { PincodeViewModel() }
val QrCodeViewModelDefinition: Definition<QrCodeViewModel> = { QrCodeViewModel() }
val RegistrationViewModelDefinition: Definition<RegistrationViewModel> = { RegistrationViewModel() }
val ResultsViewModelDefinition: Definition<ResultsViewModel> = { ResultsViewModel() }
val ScannerViewModelDefinition: Definition<ScannerViewModel> = { ScannerViewModel() }
val SearchResultsViewModelDefinition: Definition<SearchResultsViewModel> = { SearchResultsViewModel() }
val SearchViewModelDefinition: Definition<SearchViewModel> = { SearchViewModel() }
val SettingsDetailViewModelDefinition: Definition<SettingsDetailViewModel> = { SettingsDetailViewModel() }
val ShareViewModelDefinition: Definition<ShareViewModel> = { ShareViewModel() }
val ShortcutsViewModelDefinition: Definition<ShortcutsViewModel> = { ShortcutsViewModel() }
val StartNumberViewModelDefinition: Definition<StartNumberViewModel> = { StartNumberViewModel() }
val StatisticsViewModelDefinition: Definition<StatisticsViewModel> = { StatisticsViewModel() }
val TrackingMapViewModelDefinition: Definition<TrackingMapViewModel> = { TrackingMapViewModel() }
val TrackingSettingsViewModelDefinition: Definition<TrackingSettingsViewModel> = { TrackingSettingsViewModel() }
val WidgetViewModelDefinition: Definition<WidgetViewModel> = { WidgetViewModel() }
/**
 * Every service goes through createService with two arguments: a value that get() resolves for its
 * first parameter, and the Java class of the service interface. The eight lines differ only in
 * that class, so another service needs one more line of the same shape plus its own registration
 * in a module.
 */
val FavoriteServiceDefinition: Definition<FavoriteService> = { createService(get(), FavoriteService::class.java) }
val NewsServiceDefinition: Definition<NewsService> = { createService(get(), NewsService::class.java) }
val PhotoServiceDefinition: Definition<PhotoService> = { createService(get(), PhotoService::class.java) }
val ProgramServiceDefinition: Definition<ProgramService> = { createService(get(), ProgramService::class.java) }
val ResultServiceDefinition: Definition<ResultService> = { createService(get(), ResultService::class.java) }
val SettingsServiceDefinition: Definition<SettingsService> = { createService(get(), SettingsService::class.java) }
val SponsorServiceDefinition: Definition<SponsorService> = { createService(get(), SponsorService::class.java) }
val TrackingServiceDefinition: Definition<TrackingService> = { createService(get(), TrackingService::class.java) }
/**
 * Each DAO is an anonymous object that overrides nothing. That compiles only while the interface
 * has no abstract members, so every call runs the interface's own default bodies. Adding an
 * abstract member to any of these interfaces stops the matching line from compiling. A new object
 * is made on each lambda call, and none of them holds state of its own.
 */
val CategoryDaoDefinition: Definition<CategoryDao> = { object : CategoryDao {} }
val FavoriteDaoDefinition: Definition<FavoriteDao> = { object : FavoriteDao {} }
val LocationDaoDefinition: Definition<LocationDao> = { object : LocationDao {} }
val NewsDaoDefinition: Definition<NewsDao> = { object : NewsDao {} }
val NotificationDaoDefinition: Definition<NotificationDao> = { object : NotificationDao {} }
val PhotoDaoDefinition: Definition<PhotoDao> = { object : PhotoDao {} }
val ProgramDaoDefinition: Definition<ProgramDao> = { object : ProgramDao {} }
val ResultDaoDefinition: Definition<ResultDao> = { object : ResultDao {} }
val SelfieDaoDefinition: Definition<SelfieDao> = { object : SelfieDao {} }
val SettingDaoDefinition: Definition<SettingDao> = { object : SettingDao {} }
val SponsorDaoDefinition: Definition<SponsorDao> = { object : SponsorDao {} }
val TrackDaoDefinition: Definition<TrackDao> = { object : TrackDao {} }
/**
 * Repositories are built without arguments, so none of the services or DAOs above is passed to
 * them through this file.
 */
val CategoryRepositoryDefinition: Definition<CategoryRepository> = { CategoryRepository() }
val FavoriteRepositoryDefinition: Definition<FavoriteRepository> = { FavoriteRepository() }
val NewsRepositoryDefinition: Definition<NewsRepository> = { NewsRepository() }
val PhotoRepositoryDefinition: Definition<PhotoRepository> = { PhotoRepository() }
val ProgramRepositoryDefinition: Definition<ProgramRepository> = { ProgramRepository() }
val ResultRepositoryDefinition: Definition<ResultRepository> = { ResultRepository() }
/**
 * SponsorRepository is the one repository filled from the container. As with the overview view
 * model, the type of its argument comes from its constructor and must be registered.
 */
val SponsorRepositoryDefinition: Definition<SponsorRepository> = { SponsorRepository(get()) }
val TrackingRepositoryDefinition: Definition<TrackingRepository> = { TrackingRepository() }
/**
 * The preferences, session and local storage holders are made with no arguments. Because every
 * call of a lambda builds a new object, screens share one only when these are registered as
 * single.
 */
val AppPreferencesDefinition: Definition<AppPreferences> = { AppPreferences() }
val SessionManagerDefinition: Definition<SessionManager> = { SessionManager() }
val LocalStorageDefinition: Definition<LocalStorage> = { LocalStorage() }
/**
 * All use cases are constructed with no arguments and take nothing from the container.
 */
val EventDetailUseCaseDefinition: Definition<EventDetailUseCase> = { EventDetailUseCase() }
val EventsUseCaseDefinition: Definition<EventsUseCase> = { EventsUseCase() }
val FavoritesUseCaseDefinition: Definition<FavoritesUseCase> = { FavoritesUseCase() }
val HomeUseCaseDefinition: Definition<HomeUseCase> = { HomeUseCase() }
val LiveUseCaseDefinition: Definition<LiveUseCase> = { LiveUseCase() }
val LoginUseCaseDefinition: Definition<LoginUseCase> = { LoginUseCase() }
val MapUseCaseDefinition: Definition<MapUseCase> = { MapUseCase() }
val NewsUseCaseDefinition: Definition<NewsUseCase> = { NewsUseCase() }
val NotificationsUseCaseDefinition: Definition<NotificationsUseCase> = { NotificationsUseCase() }
val OnboardingUseCaseDefinition: Definition<OnboardingUseCase> = { OnboardingUseCase() }
val ParticipantDetailUseCaseDefinition: Definition<ParticipantDetailUseCase> = { ParticipantDetailUseCase() }
val ParticipantsUseCaseDefinition: Definition<ParticipantsUseCase> = { ParticipantsUseCase() }
val PhotosUseCaseDefinition: Definition<PhotosUseCase> = { PhotosUseCase() }
val ProfileUseCaseDefinition: Definition<ProfileUseCase> = { ProfileUseCase() }
val ProgramUseCaseDefinition: Definition<ProgramUseCase> = { ProgramUseCase() }
val RankingUseCaseDefinition: Definition<RankingUseCase> = { RankingUseCase() }
val RegistrationUseCaseDefinition: Definition<RegistrationUseCase> = { RegistrationUseCase() }
val ResultsUseCaseDefinition: Definition<ResultsUseCase> = { ResultsUseCase() }
val SearchUseCaseDefinition: Definition<SearchUseCase> = { SearchUseCase() }
val SelfieUseCaseDefinition: Definition<SelfieUseCase> = { SelfieUseCase() }
val SettingsDetailUseCaseDefinition: Definition<SettingsDetailUseCase> = { SettingsDetailUseCase() }
val SettingsUseCaseDefinition: Definition<SettingsUseCase> = { SettingsUseCase() }
val ShareUseCaseDefinition: Definition<ShareUseCase> = { ShareUseCase() }
val SponsorsUseCaseDefinition: Definition<SponsorsUseCase> = { SponsorsUseCase() }
val TimelineUseCaseDefinition: Definition<TimelineUseCase> = { TimelineUseCase() }
val TrackingUseCaseDefinition: Definition<TrackingUseCase> = { TrackingUseCase() }
/**
 * Its place after the use cases has no effect. Koin finds a definition by the type it returns, not
 * by where it sits in this file.
 */
val LoginViewModelDefinition: Definition<LoginViewModel> = { LoginViewModel() }
