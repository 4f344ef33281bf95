package app.repository

import dao.RaceDetailsDao

/** The races' details: course, timing loops and points of interest, as [RaceRepository] fetched them. */
class DetailsRepository {
    val dao = RaceDetailsDao
}
