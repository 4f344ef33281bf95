/*
 * Holds the views of the participant detail sheet and the view model that drives them. It is meant
 * for a subclass that extends ViewDataBinding directly and so supplies its own binding pass. The
 * subclass finds each view and passes it to the constructor, except progressText, which the
 * constructor looks up itself. The view fields are final, so they stay fixed for the life of the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import app.participantdetail.ParticipantDetailViewModel;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.components.FilledToggle;

/**
 * Views and view model of the participant detail sheet, fragment_participant_detail_bottom_sheet.
 */
public abstract class ParticipantBindingBase extends ViewDataBinding {

    public final FragmentContainerView content;
    public final FilledToggle followButton;
    public final EventProfileStateButton followState;
    public final ImageView image;
    public final CardView imageContainer;
    public final TextView initialsView;
    public final TextView nameView;
    public final DonutProgress participantProgress;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final EventButton openButton;
    public final TextView startNumber;
    public final CardView startNumberCard;
    public final TextView status;
    public final EventButton thisIsMeButton;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass sets it.
     */
    protected ParticipantDetailViewModel mViewModel;

    protected ParticipantBindingBase(Object bindingComponent, View root, int localFieldCount,
            FragmentContainerView content, FilledToggle followButton,
            EventProfileStateButton followState, ImageView image, CardView imageContainer,
            TextView initialsView, TextView nameView, DonutProgress participantProgress,
            ProgressBar progressBar, EventButton openButton, TextView startNumber,
            CardView startNumberCard, TextView status, EventButton thisIsMeButton) {
        // localFieldCount is handed unchanged to ViewDataBinding, which uses it to size its table
        // of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.followButton = followButton;
        this.followState = followState;
        this.image = image;
        this.imageContainer = imageContainer;
        this.initialsView = initialsView;
        this.nameView = nameView;
        this.participantProgress = participantProgress;
        this.progressBar = progressBar;
        // This view is read from the root instead of taken as an argument; findViewById gives null
        // when the inflated layout has no view with this id, and the field then stays null.
        this.progressText = root.findViewById(R.id.progressText);
        this.openButton = openButton;
        this.startNumber = startNumber;
        this.startNumberCard = startNumberCard;
        this.status = status;
        this.thisIsMeButton = thisIsMeButton;
    }
}
