package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * dynamic falls back to false when the JSON has no dynamic field.
 */
@JsonClass(generateAdapter = true)
data class SelfieOverlay(
    val id: Long,
    val name: String,
    val imageUrl: String,
    val dynamic: Boolean = false
) {
    // The string form uses the JSON field names
    override fun toString(): String =
        "SelfieOverlay(id=$id, name=$name, image_url=$imageUrl, dynamic=$dynamic)"
}
