/*
 * Gives ConfigSource a second name; both refer to the same type.
 */
package dependency

import app.source.ConfigSource

typealias SportIdDependency = ConfigSource
