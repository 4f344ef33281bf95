package sponsors

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.main.AnalyticsTracker
import base.DismissHandler
import ext.dataOrNull
import nu.veldezo.event_core.data.model.Sponsor
import repository.SponsorRepository

class SponsorsViewModel(sponsorRepository: SponsorRepository, @JvmField val analytics: AnalyticsTracker) : DismissHandler() {
    /** The sponsors of the selected event, which the sheet lists to be clicked. */
    val sponsorClick: LiveData<List<Sponsor>> = liveData {
        emit(sponsorRepository.fetchSponsors().dataOrNull().orEmpty())
    }
}
