/*
 * Fills the event detail sheet's views from each observed event and sets the read-more check on
 * the description. It also wires the website, register and footer buttons, and sets a footer whose
 * content depends on the race state. The observed value is cast to Event, so the observer must
 * only be attached to a source of events. Each change creates fresh click listeners that hold the
 * new event and an integer action code.
 */
package app.race

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import navigation.splitDuration
import coil.load
import com.blongho.country_data.World
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlin.math.max
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

class EventDetailObserver<T>(private val fragment: EventDetailBottomSheetFragment) : Observer<T> {

    override fun onChanged(value: T) {
        // A null emission skips all binding, so the sheet keeps showing the previous event's
        // content.
        value?.let { event ->
            event as Event

            with(fragment.binding) {
                image.load(event.imageUrl)

                logo.load(event.logoUrl)

                favoriteIcon.setImageResource(
                    if (event.saved) R.drawable.ic_star else R.drawable.ic_star_line
                )

                title.text = event.name

                subtitle.text = event.subtitle
                location.text = event.location

                // The separator bullet shows only when both subtitle and location have text. If
                // either is null or "", it is hidden.
                bullet.isVisible = !event.subtitle.isNullOrEmpty() && !event.location.isNullOrEmpty()

                val descriptionText = event.description

                // The listener is added before the new text is set, so it runs on the layout that
                // measures that text. It then removes itself and decides from the line count
                // whether the read-more button appears.
                description.addOnLayoutChangeListener(
                    DescriptionLayoutListener(
                        fragment
                    )
                )

                description.text = descriptionText ?: ""

                if (descriptionText != null) {
                    description.isVisible = true
                    // Fades the description to full opacity over 200 ms after a 100 ms delay.
                    // Alpha is not reset here, so the fade starts from whatever value the view
                    // already has.
                    description.animate().alpha(1f).setDuration(200).setStartDelay(100)
                        .start()
                } else {
                    description.isVisible = false
                }

                flagImage.setImageResource(World.getFlagOf(event.countryCode))

                // Each button gets its own action code: 0 here, 1 for register, and 2 or 3 for the
                // footer button.
                websiteButton.setOnClickListener(
                    EventDetailActionListener(
                        fragment,
                        event,
                        0
                    )
                )
                // The button and its divider are hidden together when the event has no website
                // URL.
                websiteButton.isVisible = event.websiteUrl != null
                websiteDivider.isVisible = event.websiteUrl != null

                registerButton.setOnClickListener(
                    EventDetailActionListener(
                        fragment,
                        event,
                        1
                    )
                )
                registerButton.isVisible = event.registerUrl != null
                registerDivider.isVisible = event.registerUrl != null

                // A missing participant count is shown as 0.
                footerParticipantsAmount.text = (event.participantCount ?: 0).toString()

                // Any other state leaves the footer views as an earlier binding set them.
                when (event.state) {
                    RaceState.BEFORE -> {
                        footerIcon.isVisible = false
                        footerParticipantsAmount.isVisible = false
                        // The days left are read from the DAYS entry of splitDuration on the
                        // remaining milliseconds. That value is clamped at zero, so a past start
                        // date gives 0. A missing date falls back to now and also gives 0.
                        footerText.text = fragment.getString(
                            R.string.event_detail_footer_text_before,
                            max(0L, (event.date_from ?: ZonedDateTime.now()).toInstant().toEpochMilli() - System.currentTimeMillis()).splitDuration()[TimeUnit.DAYS]
                        )
                    }

                    RaceState.DURING -> {
                        footerIcon.isVisible = false
                        footerParticipantsAmount.isVisible = true
                        footerText.setText(R.string.event_detail_footer_text_during)
                    }

                    RaceState.AFTER -> {
                        footerIcon.isVisible = true
                        footerParticipantsAmount.isVisible = false
                        footerText.setText(R.string.event_detail_footer_text_after)
                    }

                    else -> {}
                }

                // Set up the footer button
                fun setupFooterButton() {
                    val currentParticipant =
                        fragment.lazyService.value.currentUserId()
                    footerButton.apply {
                        // When the event's application id equals the current user id, the button
                        // shows the join text with code 2. Otherwise it shows the store icon and
                        // text with code 3. A null application matches only a null user id.
                        if (event.application?.id == currentParticipant) {
                            // The icon is cleared because the same button may still carry the
                            // store icon from an earlier binding.
                            icon = null
                            setText(R.string.event_detail_footer_button_join_event)
                            setOnClickListener(
                                EventDetailActionListener(
                                    fragment,
                                    event,
                                    2
                                )
                            )
                        } else {
                            setIcon(R.drawable.ic_play_store)
                            setText(R.string.event_detail_footer_button_play_store)
                            setOnClickListener(
                                EventDetailActionListener(
                                    fragment,
                                    event,
                                    3
                                )
                            )
                        }
                    }
                }

                setupFooterButton()
            }
        }
    }

}
