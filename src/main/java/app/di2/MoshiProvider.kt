/*
 * Koin definition that builds a Moshi from the adapters in JsonAdapters plus an RFC 3339 adapter
 * for Date. The Date adapter is wrapped in nullSafe, so null JSON values read and write as null.
 */
package app.di2

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import data.JsonAdapters
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.util.Date

internal object MoshiProvider: Function2<Scope, DefinitionParameters, Moshi> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): Moshi {
        val builder = Moshi.Builder()
        builder.add(JsonAdapters)
        builder.add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        return builder.build()
    }
}
