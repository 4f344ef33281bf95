/*
 * Binds a ranking row for a participant, with distance and elapsed texts, a FilledToggle follow
 * button, an image, initials, a primary text and a progress ring. mapBindings fills an eight-slot
 * array keyed by viewIdMap, and the private constructor casts slots 1 to 7 into fields before
 * tagging the root. setParticipant hands the row's data to the base class as a variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.components.FilledToggle;
import nu.veldezo.event_core.data.model.Participant;

public class ItemParticipantRankingBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots run 1 to 7 in the same order the constructor reads them; the IDs happen to be
        // listed alphabetically, but only the numbers matter.
        viewIdMap.put(R.id.distanceText, 1);
        viewIdMap.put(R.id.elapsedText, 2);
        viewIdMap.put(R.id.followButton, 3);
        viewIdMap.put(R.id.image, 4);
        viewIdMap.put(R.id.initials, 5);
        viewIdMap.put(R.id.primaryText, 6);
        viewIdMap.put(R.id.progress, 7);
    }

    public final TextView distanceText;
    public final TextView elapsedText;
    public final FilledToggle followButton;
    public final ImageView image;
    public final TextView initials;
    public final TextView primaryText;
    public final DonutProgress progress;

    public ItemParticipantRankingBinding(DataBindingComponent bindingComponent, View root) {
        // The size is 8, the highest slot (7) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ItemParticipantRankingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        distanceText = (TextView) bindings[1];
        elapsedText = (TextView) bindings[2];
        // The view with R.id.followButton must be a FilledToggle, or this cast throws while the
        // binding is being built.
        followButton = (FilledToggle) bindings[3];
        image = (ImageView) bindings[4];
        initials = (TextView) bindings[5];
        primaryText = (TextView) bindings[6];
        progress = (DonutProgress) bindings[7];
        setRootTag(root);
    }

    /**
     * Stores the participant under variable id 2 through setVariable; any code that reads the same
     * variable must use that id too.
     */
    public void setParticipant(Participant participant) {
        setVariable(2, participant);
    }
}
