/*
 * Drives a follow-by-pin-code screen that seeds its view model with the participant id from the
 * navigation arguments. It reacts to the view model's streams through FollowPinCodeObserver and a
 * ShakeObserver. Either a scanned QR result, delivered through the fragment result API, or a call
 * to openParticipant replaces this screen with the participant detail bottom sheet.
 */
package nu.veldezo.event_core.feature.pincode

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentFollowPinCodeBinding
import app.event.EventHolder
import ext.observeBoolean
import ext.observeOnce
import app.navigation.ParticipantDetailBottomSheetDirections
import app.navigation.navigateSafely
import nu.veldezo.event_core.feature.base.EventBaseFragment
import pincode.FollowPinCodeFragmentArgs
import app.pincode.FollowPinCodeObserver
import pincode.FollowPinCodeViewModel
import pincode.ShakeObserver

class FollowPinCodeFragment :
    EventBaseFragment<FollowPinCodeViewModel, FragmentFollowPinCodeBinding>(
        R.layout.fragment_follow_pin_code, FollowPinCodeViewModel::class
    ) {

    private val navArgs: FollowPinCodeFragmentArgs by navArgs()

    /**
     * Loaded in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shakeAnimation: Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, so the listener is set once per fragment instance rather than
        // once per view. A bundle without extra_participant_id yields the -1 default and is
        // ignored, while a bundle holding 42 opens participant 42.
        setFragmentResultListener("request_scanned_qr") { _, bundle ->
            bundle.getLong("extra_participant_id", -1L).takeIf { it != -1L }?.let {
                openParticipant(it)
            }
        }

        with(viewModel) {
            // Set before any view exists, so the id is already in place when the view observers
            // below attach.
            participantIdSource.value = navArgs.participantId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        with(binding) {
            progressIndicator.run {
                // The event's own primary color, or the app's primary color when the event has none
                setIndicatorColor(
                    EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                        ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary)
                )
            }
        }

        viewModel.apply {
            errors.observe(viewLifecycleOwner, FollowPinCodeObserver(this@FollowPinCodeFragment, 0))
            loading.observeBoolean(viewLifecycleOwner, FollowPinCodeObserver(this@FollowPinCodeFragment, 1))
            shake.observe(viewLifecycleOwner, ShakeObserver(this@FollowPinCodeFragment))
            participants.observeOnce(viewLifecycleOwner, FollowPinCodeObserver(this@FollowPinCodeFragment, 2))
            raceChanged.observe(viewLifecycleOwner, FollowPinCodeObserver(this@FollowPinCodeFragment, 3))
            pin.observeOnce(viewLifecycleOwner, FollowPinCodeObserver(this@FollowPinCodeFragment, 4))
        }
    }

    fun openParticipant(participantId: Long) {
        // Popping first removes this screen, so backing out of the detail sheet does not come back
        // to it.
        navController.popBackStack()
        navController.navigateSafely(ParticipantDetailBottomSheetDirections(participantId))
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
