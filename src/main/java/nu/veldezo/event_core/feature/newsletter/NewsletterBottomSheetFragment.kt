/*
 * Shows newsletter sign-up as a bottom sheet that opens fully expanded. The dialog's behaviour is
 * adjusted as soon as the base class creates the dialog. In onViewCreated, sign-up success events
 * go to the shared fragment observer.
 */
package nu.veldezo.event_core.feature.newsletter

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.FragmentNewsletterBottomSheetBinding as BottomSheetNewsletterBinding
import app.observers.FragmentObserver
import ext.observe
import feature.newsletter.NewsletterViewModel
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment

class NewsletterBottomSheetFragment :
    EventBaseBottomSheetFragment<NewsletterViewModel, BottomSheetNewsletterBinding>(
        R.layout.fragment_newsletter_bottom_sheet,
        NewsletterViewModel::class
    ) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            (it as BottomSheetDialog).behavior.apply {
                // With skipCollapsed, dragging the sheet down dismisses it instead of stopping at
                // the peek height.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps the content's layout-change animations from also animating the parent views.
        binding.content.layoutTransition.setAnimateParentHierarchy(false)
        viewModel.signUpSuccess.observe(viewLifecycleOwner, FragmentObserver(this))
    }
}
