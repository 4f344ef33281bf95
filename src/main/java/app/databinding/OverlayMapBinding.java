/*
 * Shows one participant's name, race name and finish time on the overlay_map layout. PlainBinding
 * never runs a binding pass, so setParticipant writes the texts into the views itself. It also
 * stores the participant under variable id 2 so that getParticipant can return it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import nu.veldezo.event_core.data.model.Participant;

public class OverlayMapBinding extends PlainBinding {

    public OverlayMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }

    public static OverlayMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.overlay_map, parent, attachToParent);
    }

    public Participant getParticipant() {
        // Returns what setParticipant stored under id 2, or null before the first call.
        return (Participant) getVariable(2);
    }

    /** Writes the participant's name, race and finish time. */
    public void setParticipant(Participant participant) {
        setVariable(2, participant);
        // A null participant clears all three texts, and a participant with no race clears only
        // raceName; the views are looked up on every call, not cached.
        View root = getRoot();
        ((TextView) root.findViewById(R.id.name)).setText(participant == null ? null : participant.getFullName());
        ((TextView) root.findViewById(R.id.raceName)).setText(participant == null || participant.getRace() == null ? null : participant.getRace().getName());
        ((TextView) root.findViewById(R.id.time)).setText(participant == null ? null : participant.getFormattedFinishTime());
    }
}
