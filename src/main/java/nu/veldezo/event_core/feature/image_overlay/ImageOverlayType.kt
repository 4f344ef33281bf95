package nu.veldezo.event_core.feature.image_overlay

/** Which screen the first-view image overlay belongs to. */
enum class ImageOverlayType { TIMELINE, TRACKING }
