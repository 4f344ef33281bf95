/*
 * Finds the views of the during-race participant detail layout once and exposes them as fields,
 * including a container view taken from slot 0. Like the after-race binding, it keeps a
 * Participant under id 2 and a ParticipantInfo under id 100, but here the setter for id 100 has
 * its own name. Setting either value changes no view, because PlainBinding runs no binding pass.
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

public class ParticipantDetailDuringBinding extends PlainBinding {

    /**
     * Twelve ids fill slots 1 to 12, so mapBindings is asked for 13 slots; slot 0 has no id here.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.layoutWaiting, 1);
        viewIdMap.put(R.id.textBib, 2);
        viewIdMap.put(R.id.infoText, 3);
        viewIdMap.put(R.id.genderPosition, 4);
        viewIdMap.put(R.id.genderDescription, 5);
        viewIdMap.put(R.id.gender, 6);
        viewIdMap.put(R.id.overallPositionDescription, 7);
        viewIdMap.put(R.id.primaryButton, 8);
        viewIdMap.put(R.id.unlockMessage, 9);
        viewIdMap.put(R.id.secondaryButton, 10);
        viewIdMap.put(R.id.pagerSplits, 11);
        viewIdMap.put(R.id.disclaimerText, 12);
    }

    public final View container;
    public final LinearLayout layoutWaiting;
    public final TextView textBib;
    public final TextView infoText;
    public final TextView genderPosition;
    public final TextView genderDescription;
    public final TextView gender;
    public final TextView overallPositionDescription;
    public final EventButton primaryButton;
    public final TextView unlockMessage;
    public final EventButton secondaryButton;
    public final RecyclerView pagerSplits;
    public final TextView disclaimerText;

    public ParticipantDetailDuringBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private ParticipantDetailDuringBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 is not named in viewIdMap, so container holds whatever mapBindings placed there,
        // cast only to View.
        container = (View) bindings[0];
        layoutWaiting = (LinearLayout) bindings[1];
        textBib = (TextView) bindings[2];
        infoText = (TextView) bindings[3];
        genderPosition = (TextView) bindings[4];
        genderDescription = (TextView) bindings[5];
        gender = (TextView) bindings[6];
        overallPositionDescription = (TextView) bindings[7];
        primaryButton = (EventButton) bindings[8];
        unlockMessage = (TextView) bindings[9];
        secondaryButton = (EventButton) bindings[10];
        pagerSplits = (RecyclerView) bindings[11];
        disclaimerText = (TextView) bindings[12];
        setRootTag(root);
    }

    public Participant getParticipant() {
        // Returns the value stored by setParticipant, or null if it has not been called; the value
        // under id 100 is kept apart and never returned here.
        return (Participant) getVariable(2);
    }

    public void setParticipant(Participant participant) {
        setVariable(2, participant);
    }

    public void setParticipantInfo(ParticipantInfo participantInfo) {
        setVariable(100, participantInfo);
    }
}
