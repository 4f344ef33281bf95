/*
 * Lists countries in a RecyclerView and reacts when one is picked. The adapter's click listener
 * holds this fragment. Two CountryListObserver instances, told apart only by the index passed in,
 * watch the view model's selection stream through observeEvent and the country list through
 * observe.
 */
package nu.veldezo.event_core.feature.country_list

import android.os.Bundle
import android.view.View
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.countrylist.CountryListAdapter
import app.countrylist.CountryListClickListener
import app.countrylist.CountryListObserver
import app.countrylist.CountryListViewModel
import app.databinding.FragmentCountryListBinding as CountryListBinding
import ext.observeEvent
import nu.veldezo.event_core.feature.base.EventBaseFragment

class CountryListFragment :
    EventBaseFragment<CountryListViewModel, CountryListBinding>(
        R.layout.fragment_country_list,
        CountryListViewModel::class
    ) {
    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: CountryListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = CountryListAdapter(CountryListClickListener(this))
        binding.list.adapter = this.adapter

        // Both subscriptions use viewLifecycleOwner, so neither observer outlives the view.
        viewModel.countrySelected.observeEvent(viewLifecycleOwner, CountryListObserver(this, 0))

        viewModel.countries.observe(viewLifecycleOwner, CountryListObserver(this, 1))
    }
}
