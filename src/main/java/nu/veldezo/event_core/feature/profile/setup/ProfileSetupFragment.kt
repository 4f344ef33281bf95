/*
 * Hosts the profile setup pages in a ViewPager2 that the user cannot swipe, and keeps a page
 * indicator and the setup view model in step with the current page. That view model is obtained
 * for the profileSetup navigation graph, with the same class and graph id the page fragments use.
 * Five LiveData sources feed ProfileSetupObserver instances, which are told apart by indices 0 to
 * 4.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentProfileSetupBinding
import ext.observeBoolean
import ext.observeEvent
import ext.observeOnce
import nu.veldezo.event_core.feature.base.EventBaseFragment
import app.profile.setup.ProfileSetupObserver
import app.profile.setup.ProfileSetupViewModel
import app.event.EventHolder
import util.navGraphViewModel

class ProfileSetupFragment : EventBaseFragment<ProfileSetupViewModel, FragmentProfileSetupBinding>(
    R.layout.fragment_profile_setup, ProfileSetupViewModel::class
) {

    override val viewModel: ProfileSetupViewModel by navGraphViewModel(ProfileSetupViewModel::class, R.id.profileSetup)

    /**
     * Held in a field so the same instance can be unregistered in onDestroyView.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.setProgress(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this fragment as the lifecycle owner means the callback only gets back presses
        // while the fragment is started, and it is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, ProfileSetupBackCallback())
    }

    override fun onDestroyView() {
        // Done before super.onDestroyView while the binding is still available. The fragment
        // outlives its view, so without this the old pager would keep the registration.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // With swiping off, pages change only from code. The limit of 3 keeps up to three
            // pages on each side of the current one alive.
            viewPager.setUserInputEnabled(false)
            viewPager.setOffscreenPageLimit(3)

            viewPager.registerOnPageChangeCallback(pageChangeCallback)

            // Color.parseColor throws IllegalArgumentException if the event's colour string is not
            // a valid colour.
            pageIndicator.selectedColor = (
                EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary)
            )
            pageIndicator.unselectedColor = ContextCompat.getColor(requireContext(), R.color.color_on_background_40)
            // Uses 0 when no adapter is set, so the dot count only matches the pages if an adapter
            // is attached before this line runs.
            pageIndicator.count = viewPager.adapter?.itemCount ?: 0
        }

        viewModel.eventLive.observe(viewLifecycleOwner, ProfileSetupObserver(this, DEFAULT_PAGE_INDEX))
        viewModel.completedLive.observeBoolean(viewLifecycleOwner, ProfileSetupObserver(this, DEFAULT_PAGE_INDEX + 1))

        eventViewModel.profile.observeOnce(viewLifecycleOwner, ProfileSetupObserver(this, DEFAULT_PAGE_INDEX + 2))

        viewModel.progressLive.observe(viewLifecycleOwner, ProfileSetupObserver(this, DEFAULT_PAGE_INDEX + 3))
        viewModel.savingLive.observeEvent(viewLifecycleOwner, ProfileSetupObserver(this, DEFAULT_PAGE_INDEX + 4))
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }
}
