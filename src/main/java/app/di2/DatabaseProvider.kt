/*
 * Koin definition that builds the Room SportIdDatabase, stored in the file database_sport_id.db,
 * from the Android context and the sport_id Moshi in the scope.
 */
package app.di2

import androidx.room.Room
import com.squareup.moshi.Moshi
import nu.veldezo.sportid.data.db.SportIdDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope
import storage.MoshiHolder

internal object DatabaseProvider :
    Function2<Scope, DefinitionParameters, SportIdDatabase> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): SportIdDatabase {
        val context = p1.androidContext()
        val moshi = p1.get<Moshi>(qualifier("sport_id"))

        // MoshiHolder is set as a side effect of resolving the database, so it only holds a value
        // once this definition has run.
        MoshiHolder.moshi = moshi

        val builder = Room.databaseBuilder(context, SportIdDatabase::class.java, "database_sport_id.db")
        with(builder) {
            // When the stored schema has no migration path, Room drops and recreates the tables
            // and the stored rows are lost.
            fallbackToDestructiveMigration()
        }

        return builder.build()
    }
}
