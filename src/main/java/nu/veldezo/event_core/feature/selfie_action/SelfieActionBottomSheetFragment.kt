/*
 * Shows a bottom sheet listing every SelfieAction and runs the one tapped. Share reuses the view
 * model's savedUri when it has one; otherwise it saves the image from the imageUrl navigation
 * argument on the IO dispatcher. Remove asks for confirmation in a dialog whose yes button goes to
 * DialogClickHandler. New dismisses the sheet and navigates to the selfie destination. The list is
 * filled in onViewCreated, and then loading and uri are observed through SelfieActionObserver.
 */
package nu.veldezo.event_core.feature.selfie_action

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import app.databinding.FragmentSelfieActionBottomSheetBinding
import app.event.EventHolder
import app.listeners.DialogBuilder
import app.ui.handlers.DialogClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import ext.observeValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment
import selfie2.SelfieActionAdapter
import selfie2.SelfieActionDiffCallback
import selfie2.SelfieActionFragmentArgs
import selfie2.SelfieActionObserver
import selfie2.SelfieActionViewModel

class SelfieActionBottomSheetFragment : EventBaseBottomSheetFragment<SelfieActionViewModel, FragmentSelfieActionBottomSheetBinding>(
    R.layout.fragment_selfie_action_bottom_sheet,
    SelfieActionViewModel::class
) {

    val navArgs by navArgs<SelfieActionFragmentArgs>()

    /**
     * The adapter is built at construction, but its click lambda reads navArgs, viewModel and the
     * context only when a row is tapped, so those are not touched before the fragment is attached.
     */
    private val adapter = SelfieActionAdapter { action ->
        when (action) {
            SelfieAction.SHARE -> {
                val imageUrl = navArgs.imageUrl
                val selfieViewModel = viewModel
                val context = requireContext()
                // Share right away when the image uri is already known
                val imageUri = selfieViewModel.savedUri
                // With a known uri, setting uriData skips saving. Otherwise saveSelfieImage runs
                // off the main thread in the view model's scope, so it keeps running after this
                // sheet closes, until the view model is cleared.
                if (imageUri != null) {
                    selfieViewModel.uriData.value = imageUri
                } else {
                    selfieViewModel.viewModelScope.launch(Dispatchers.IO) {
                        selfieViewModel.saveSelfieImage(context, imageUrl)
                    }
                }
            }
            SelfieAction.REMOVE -> {
                DialogBuilder(requireContext(), 0).apply {
                    // Icon tinted with the event color, or the app's primary color
                    setIcon(
                        R.drawable.ic_trash,
                        EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                            ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary)
                    )
                    setTitle(R.string.selfie_action_remove_dialog_title)
                    setMessage(R.string.selfie_action_remove_dialog_message)
                    // Only the yes button gets a handler, which receives this fragment; the no
                    // button is given none.
                    setPositiveButton(
                        R.string.general_yes,
                        DialogClickHandler(this@SelfieActionBottomSheetFragment)
                    )
                    setNegativeButton(R.string.general_no)
                    show()
                }
            }
            SelfieAction.NEW -> {
                // The sheet is dismissed first, then the global action is followed, so the sheet
                // does not stay open above the new destination.
                dismiss()
                navController.navigate(R.id.action_global_selfie)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // With the collapsed state skipped, dragging the sheet moves it between expanded and
            // hidden only.
            behavior.skipCollapsed = true
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val items = SelfieAction.values().toList()
        // calculateDiff runs immediately, comparing the adapter's current items with the new list
        // before they are replaced; dispatchUpdatesTo then sends the resulting change
        // notifications to the adapter.
        DiffUtil.calculateDiff(SelfieActionDiffCallback(adapter, items)).apply {
            adapter.items.clear()
            adapter.items.addAll(items)
            dispatchUpdatesTo(adapter)
        }

        binding.recyclerView.adapter = adapter

        // Each observer takes this fragment and an index, 0 for loading and 1 for uri, and is tied
        // to viewLifecycleOwner so it stops when the view is destroyed.
        viewModel.loading.observeValue(viewLifecycleOwner, SelfieActionObserver(this, 0))

        viewModel.uri.observeValue(viewLifecycleOwner, SelfieActionObserver(this, 1))
    }
}
