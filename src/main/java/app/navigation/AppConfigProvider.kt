/*
 * Builds a fresh ReportConfig on each invoke, filling its device info from the given app's
 * application context.
 */
package app.navigation

import d2.DeviceInfo
import kotlin.jvm.internal.Lambda
import nf.ReportConfig

class AppConfigProvider(val app: EventBaseApplication) : Lambda<ReportConfig>(0), () -> ReportConfig {
    override fun invoke(): ReportConfig = ReportConfig(ReportConfig.Builder().apply {
        deviceInfo = DeviceInfo.create(app.applicationContext)
    })
}
