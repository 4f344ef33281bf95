/*
 * Shows an anonymous profile screen as a swipeable tour: each TourItem value becomes one pager
 * page, and a page indicator is coloured and sized to match. The ProfileViewModel comes from the
 * parent fragment, so state set here is shared with the parent and its other children. The
 * page-change callback keeps the indicator's selection in step with the pager.
 */
package nu.veldezo.event_core.feature.profile

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.viewpager2.widget.ViewPager2
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentProfileAnonymousBinding
import app.event.EventHolder
import nu.veldezo.event_core.feature.base.EventBaseFragment
import nu.veldezo.event_core.feature.profile.tour.TourItem
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.viewModel
import app.profile.ProfileViewModel
import tour.UpdatesAdapter

class AnonymousProfileFragment :
    EventBaseFragment<ProfileViewModel, FragmentProfileAnonymousBinding>(
        R.layout.fragment_profile_anonymous,
        ProfileViewModel::class
    ) {

    // Shared with the parent fragment
    override val viewModel: ProfileViewModel by getKoin().viewModel(
        owner = { ViewModelOwner.from(requireParentFragment(), requireParentFragment()) }
    )

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.indicator.selection = position
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        viewModel.showAnonymousView(false)

        // Init ViewPager
        val updates = UpdatesAdapter()
        // The tour has one page per enum constant, in declaration order.
        val tourItems = TourItem.values().toList()
        updates.items.clear()
        updates.items.addAll(tourItems)
        updates.notifyItemRangeChanged(0, updates.items.size)
        binding.pager.apply {
            adapter = updates
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // Init indicator
        binding.indicator.apply {
            // Falls back to the app primary colour when no event is selected or it has no
            // primaryColor; a non-null string that is not a colour makes toColorInt throw.
            selectedColor = EventHolder.selectedEvent?.primaryColor?.toColorInt()
                ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary)
            unselectedColor = ContextCompat.getColor(requireContext(), R.color.color_on_background_40)
            count = binding.pager.adapter?.itemCount ?: 0
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

}
