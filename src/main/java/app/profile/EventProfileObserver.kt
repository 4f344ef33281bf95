/*
 * Binds an emitted Profile onto the event profile screen, using the fragment's binding, view model
 * and adapter. Each non-null emission resets the texts, visibility, avatar and click targets, so
 * the screen shows only the latest profile. The profile's role, start number and race pick the
 * header text and the top tab action. A race that is running or finished starts the view model's
 * participant loading coroutine, and any other state empties the participants list.
 */
package app.profile

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.event.EventHolder
import app.event.ProfileState
import app.race.ParticipantRaceClickListener
import coil.clear
import coil.load
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.profile.EventProfileFragment

/**
 * Binds the observed profile to the event profile screen
 */
class EventProfileObserver<T>(
    private val fragment: EventProfileFragment,
) : Observer<T> {

    /**
     * The value is cast to Profile?, so a null emission leaves the screen as it was, and a value
     * of any other type throws ClassCastException.
     */
    override fun onChanged(it: T) {
        (it as Profile?)?.let {

            fragment.viewModel.setProfileLoaded(true)
            fragment.binding.let { b ->

                b.appBar.addOnOffsetChangedListener(fragment)
                // Expanding without animation makes every newly bound profile start from the fully
                // expanded header.
                b.appBar.setExpanded(true, false)
                // Stops layout transitions inside contentLayout from also animating the parent
                // hierarchy when rows below are shown or hidden.
                b.contentLayout.layoutTransition.setAnimateParentHierarchy(false)

                // Profile details
                b.nameText.text = it.name ?: "-"
                b.followersCount.text = it.followersCount.toString()
                b.followingCount.text = it.followingCount.toString()

                // Is this profile a participant
                val isParticipant = it.eventSettings?.role == ProfileRole.PARTICIPANT

                // The start number row, both dividers and the followers row are shown only for
                // participants; supporters, other roles and a missing role all hide them.
                b.startNumberLayout.isVisible = isParticipant
                b.divider1.isVisible = isParticipant
                b.divider2.isVisible = isParticipant
                b.followersLayout.isVisible = isParticipant

                // Example: a participant whose race is missing, or whose race state is anything
                // but DURING or AFTER, gets the "before" title, and so does a profile with no
                // role.
                b.headerTitle.text = when (it.eventSettings?.role) {
                    ProfileRole.PARTICIPANT -> fragment.getString(
                        when (it.participant?.race?.state) {
                            RaceState.DURING -> R.string.profile_header_title_participant_during
                            RaceState.AFTER -> R.string.profile_header_title_participant_after
                            else -> R.string.profile_header_title_participant_before
                        }
                    )
                    ProfileRole.SUPPORTER -> fragment.getString(R.string.profile_header_title_supporter)
                    else -> fragment.getString(R.string.profile_header_title_participant_before)
                }

                // Verified account
                val verifiedDr = if (it.verified) {
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_check_circle)
                } else null
                // Passing null as the end drawable removes a checkmark left over from an earlier
                // verified profile.
                b.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, verifiedDr, null)

                // Connect start number button
                run {

                    // The icon and color are reset on every emission, before the role branches
                    // decide whether the button is visible.
                    b.connectStartNrButton.setProfileState(
                        ProfileState(
                            iconColor = EventHolder.secondaryColorStateList,
                            iconRes = R.drawable.ic_add
                        )
                    )

                    // Each role branch sets the button, the arrow, the explore text and the tab
                    // click together. Each case passes its own index to ClickBindings.bind, so a
                    // changed case must keep its index.
                    when (it.eventSettings?.role) {
                        /**
                         * Participant
                         */
                        ProfileRole.PARTICIPANT -> {

                            // The cases are checked in order, so a missing start number wins even
                            // when a race is set. Example: a start number with no race shows the
                            // update text and binds index 3.
                            when {

                                /**
                                 * Start number not yet connected
                                 */
                                it.eventSettings?.startNumber == null -> {
                                    b.connectStartNrButton.isVisible = true
                                    b.arrow.isVisible = false
                                    b.exploreText.setText(R.string.profile_connect_your_start_number)
                                    ClickBindings.bind(fragment, 2, b.topTab)
                                }

                                /**
                                 * Not in a specific race
                                 */
                                it.participant?.race == null -> {
                                    b.connectStartNrButton.isVisible = true
                                    b.arrow.isVisible = false
                                    b.exploreText.setText(R.string.profile_update_your_start_number)
                                    ClickBindings.bind(fragment, 3, b.topTab)
                                }

                                /**
                                 * Participating in a race and still connected to event
                                 */
                                else -> {
                                    b.connectStartNrButton.isVisible = false
                                    b.arrow.isVisible = true
                                    b.exploreText.text = it.participant?.race?.name
                                    // The listener receives the whole profile from this emission,
                                    // so the race it opens matches what is displayed.
                                    b.topTab.setOnClickListener(ParticipantRaceClickListener(fragment, it))
                                }
                            }
                        }

                        /**
                         * Supporter
                         */
                        ProfileRole.SUPPORTER -> {

                            b.connectStartNrButton.isVisible = true
                            b.arrow.isVisible = false
                            b.exploreText.setText(R.string.profile_find_participants)
                            ClickBindings.bind(fragment, 0, b.topTab)
                        }

                        // With no role, this step leaves the tab's earlier bindings in place, but
                        // the tab is hidden just below.
                        null -> Unit

                        /**
                         * Any other role can explore the event
                         */
                        else -> {

                            b.connectStartNrButton.isVisible = false
                            b.arrow.isVisible = true
                            b.exploreText.setText(R.string.profile_explore)
                            ClickBindings.bind(fragment, 1, b.topTab)
                        }
                    }
                }

                b.topTab.isVisible = it.eventSettings?.role != null

                /**
                 * Set profile picture
                 */
                b.avatar.let { iv ->
                    iv.clear()
                    // clear() cancels any pending Coil request, so a slower load for an earlier
                    // profile cannot replace this one. Removing the drawable keeps the old picture
                    // from showing when the new profile has no URL.
                    iv.setImageDrawable(null)
                    it.avatarUrl?.let { url ->
                        iv.load(url)
                    }
                }
                b.avatarPlaceholder.isVisible = it.avatarUrl == null

                // Refresh race data
                b.swipeRefresh.let { srl ->
                    srl.setColorSchemeColors(EventHolder.getPrimaryColor())
                    // Each emission replaces the listener, so a pull to refresh passes the profile
                    // from the most recent emission.
                    srl.setOnRefreshListener {
                        fragment.onRefresh(it)
                    }
                }

                // QR code
                b.qrButton.isVisible = it.participant != null

                b.recyclerView.let { rv ->
                    rv.adapter = fragment.adapter
                }

                // Only DURING and AFTER have participants to list. A null race or any other state
                // clears the list, so results from an earlier profile do not stay visible.
                when (it.participant?.race?.state) {
                    RaceState.DURING,
                    RaceState.AFTER,
                    -> {
                        // Launching in the view model's scope lets loading continue after this
                        // callback returns, until the view model is cleared.
                        fragment.viewModel.viewModelScope.launch {
                            fragment.viewModel.run {
                                profileViewModelCoroutine()
                            }
                        }
                    }

                    else -> {

                        // Set ranking list to empty when there is nothing to be shown
                        fragment.viewModel.participants.value = emptyList()
                    }
                }
            }
        }
    }
}
