package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** Where a timing loop sits on a race's course. */
enum class TimingLoopType {
    @Json(name = "start")
    START,
    @Json(name = "finish")
    FINISH,
    @Json(name = "split")
    SPLIT;

    val icon get() = PoiIcon.INFO
}
