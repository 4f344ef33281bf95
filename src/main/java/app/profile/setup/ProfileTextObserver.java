/*
 * Observes LiveData with two separate behaviours, chosen by the constructor used. The fragment
 * constructor sets mode 0, which fills the image setup page's title. The timeline constructor sets
 * mode 1, which forwards timelines. The owner and extra fields are untyped and cast back by mode,
 * so each mode works only with the objects its own constructor stored.
 */
package app.profile.setup;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import app.databinding.FragmentProfileSetupImageBinding;
import app.event.EventHolder;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Timeline;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment;

import app.timeline.TimelineViewModel;

public final class ProfileTextObserver implements Observer {
    public final int mode;
    public final Object owner;
    public final Object extra;

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                showTitle((ProfileSetupImageFragment) owner, (Integer) extra, (Integer) obj);
                return;
            default:
                updateTimeline((TimelineViewModel) owner, (MutableLiveData) extra, (Timeline) obj);
                return;
        }
    }

    /**
     * titleRes is the resource captured at construction, and the observed value only decides
     * between empty text, when null, and the formatted title. The title is formatted with the
     * selected event's name, or with an empty string when there is no event or name.
     */
    private static void showTitle(ProfileSetupImageFragment profileSetupImageFragment, Integer titleRes, Integer value) {
        String string;
        ViewDataBinding dataBinding = profileSetupImageFragment.binding;
        TextView textView = ((FragmentProfileSetupImageBinding) dataBinding).title;
        if (value == null) {
            string = "";
        } else {
            int intValue = titleRes.intValue();
            Object[] formatArgs = new Object[1];
            Event event = EventHolder.selectedEvent;
            String str = null;
            if (event != null) {
                str = event.getName();
            }
            if (str == null) {
                str = "";
            }
            formatArgs[0] = str;
            string = profileSetupImageFragment.getString(intValue, formatArgs);
        }
        textView.setText(string);
    }

    /**
     * Null timelines are skipped. Pagination is stored before setValue, so observers of the
     * LiveData, which run on setValue, already see the new pagination.
     */
    private static void updateTimeline(TimelineViewModel timelineViewModel, MutableLiveData liveData, Timeline timeline) {
        if (timeline != null) {
            timelineViewModel.setPagination(timeline.getPagination());
            liveData.setValue(timeline);
        }
    }

    /**
     * Mode 0 stores the fragment as owner and the title resource as extra.
     */
    public ProfileTextObserver(ProfileSetupImageFragment profileSetupImageFragment, Integer num) {
        this.mode = 0;
        this.owner = profileSetupImageFragment;
        this.extra = num;
    }

    /**
     * Mode 1 stores the timeline view model as owner and the LiveData to publish to as extra.
     */
    public ProfileTextObserver(TimelineViewModel timelineViewModel, MutableLiveData liveData) {
        this.mode = 1;
        this.owner = timelineViewModel;
        this.extra = liveData;
    }
}
