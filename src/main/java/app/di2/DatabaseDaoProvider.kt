/*
 * Koin definition that resolves the SportIdDatabase from the scope and returns its SportIdDao, so
 * the DAO always comes from the database instance Koin holds.
 */
package app.di2

import dao.SportIdDao
import nu.veldezo.sportid.data.db.SportIdDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DatabaseDaoProvider: Function2<Scope, DefinitionParameters, SportIdDao> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SportIdDao {
        val database = p1.get<SportIdDatabase>()
        return database.sportIdDao()
    }
}
