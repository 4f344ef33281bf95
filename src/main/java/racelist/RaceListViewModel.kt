package racelist

import app.repository.RaceRepository
import base.DismissHandler

/** The races of the selected event, as stored by the screens that fetch them. */
class RaceListViewModel(raceRepository: RaceRepository) : DismissHandler() {
    val races = raceRepository.races
}
