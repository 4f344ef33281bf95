package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonClass

/** The images of an avatar. */
@JsonClass(generateAdapter = true)
class Images
