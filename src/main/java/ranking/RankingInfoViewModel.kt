package ranking

import androidx.lifecycle.MutableLiveData
import base.DismissHandler

/** The ranking info sheet closes itself when [infoVisible] is set. */
class RankingInfoViewModel : DismissHandler() {
    val infoVisible = MutableLiveData<Boolean>()
}
