package appinfo

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** The installed app's version, as the package manager reports it. */
class VersionInfo(private val context: Context) {
    private val packageInfo get() = context.packageManager.getPackageInfo(context.packageName, 0)

    fun getVersionName(): String? = packageInfo.versionName

    fun getVersionCode(): Long = PackageInfoCompat.getLongVersionCode(packageInfo)
}
