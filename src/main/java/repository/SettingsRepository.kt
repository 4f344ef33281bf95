package repository

/** The user's settings; injected into the push service. */
class SettingsRepository
