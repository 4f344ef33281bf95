/*
 * Observer whose onChanged casts the value by kind, 0 to Participant and any other kind to Event,
 * and then does nothing with it; the two shared instances cover both kinds.
 */
package app.eventmain;

import androidx.lifecycle.Observer;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.event_main.EventMainActivity;
import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity;

public final class EmptyObserver implements Observer {

    public final int kind;
    public final static EmptyObserver PARTICIPANT_IGNORER = new EmptyObserver(0);
    public final static EmptyObserver EVENT_IGNORER = new EmptyObserver(1);

    public EmptyObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast still runs, so a non-null value of the other type throws ClassCastException
        // even though no work follows it.
        switch (kind)
        {
            case 0:
                Participant participant = ((Participant) obj);
                int indexOf = EventMainActivity.NO_INDEX;
                break;

            default:
                Event event = ((Event) obj);
                int indexOf2 = MireRiaMainActivity.NO_INDEX;
                break;
        }
    }

}
