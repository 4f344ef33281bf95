/*
 * Finds the views of the after-race participant detail layout once and exposes them as fields. It
 * also keeps two variables for callers: a Participant under id 2 and a ParticipantInfo under id
 * 100. Storing a variable changes no view, because PlainBinding runs no binding pass, so callers
 * fill the fields themselves.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import event.ParticipantInfo;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Participant;

public class ParticipantDetailAfterBinding extends PlainBinding {

    /**
     * Each view id maps to its slot in the bindings array; the ids take slots 1 to 12, so
     * mapBindings is asked for 13 slots, and slot 0 is not named here.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.layoutShowBibNumber, 1);
        viewIdMap.put(R.id.textBib, 2);
        viewIdMap.put(R.id.timeText, 3);
        viewIdMap.put(R.id.genderPosition, 4);
        viewIdMap.put(R.id.genderDescription, 5);
        viewIdMap.put(R.id.gender, 6);
        viewIdMap.put(R.id.overallPositionDescription, 7);
        viewIdMap.put(R.id.buttonSelfie, 8);
        viewIdMap.put(R.id.primaryButton, 9);
        viewIdMap.put(R.id.secondaryButton, 10);
        viewIdMap.put(R.id.pagerSplits, 11);
        viewIdMap.put(R.id.disclaimerText, 12);
    }

    public final LinearLayout layoutShowBibNumber;
    public final TextView textBib;
    public final TextView timeText;
    public final TextView genderPosition;
    public final TextView genderDescription;
    public final TextView gender;
    public final TextView overallPositionDescription;
    public final EventButton buttonSelfie;
    public final EventButton primaryButton;
    public final EventButton secondaryButton;
    public final RecyclerView pagerSplits;
    public final TextView disclaimerText;

    public ParticipantDetailAfterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private ParticipantDetailAfterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast follows the widget type of its slot, so a layout view of another class makes
        // construction throw ClassCastException.
        layoutShowBibNumber = (LinearLayout) bindings[1];
        textBib = (TextView) bindings[2];
        timeText = (TextView) bindings[3];
        genderPosition = (TextView) bindings[4];
        genderDescription = (TextView) bindings[5];
        gender = (TextView) bindings[6];
        overallPositionDescription = (TextView) bindings[7];
        buttonSelfie = (EventButton) bindings[8];
        primaryButton = (EventButton) bindings[9];
        secondaryButton = (EventButton) bindings[10];
        pagerSplits = (RecyclerView) bindings[11];
        disclaimerText = (TextView) bindings[12];
        setRootTag(root);
    }

    public Participant getParticipant() {
        // Returns the Participant last passed to setParticipant(Participant), or null if none was
        // passed; the ParticipantInfo overload does not affect it.
        return (Participant) getVariable(2);
    }

    public void setParticipant(Participant participant) {
        setVariable(2, participant);
    }

    /**
     * This overload shares its name with the one above but stores under id 100, so both values are
     * kept side by side.
     */
    public void setParticipant(ParticipantInfo participantInfo) {
        setVariable(100, participantInfo);
    }
}
