package app.navigation

import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory

/**
 * Builds Coil's app-wide image loader on its first use.
 */
class AppStartupListener(private val application: Application) : ImageLoaderFactory {
    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(application).build()
}
