/*
 * Maps one input value to one result through androidx Function, where the int kind fixed at
 * construction picks the branch in apply. The constants cover the kinds except 1. Some branches
 * forward to getters on e1 types, and others test for null or for empty input. Two branches choose
 * string resources for avatar setup from whether the input string is null. The label branch also
 * works out the selected event: it reads the id from EventHolder first and falls back to the
 * "selected_event_id" preference, where -1 means no event.
 */
package app.profile.mapping;

import android.content.SharedPreferences;

import androidx.arch.core.util.Function;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.event.EventHolder;
import preferences.PreferencesHolder;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.data.model.RankingFilter;

public final class EventCheckFunction implements Function {
    public static final EventCheckFunction NULL_RESULT = new EventCheckFunction(0);
    public static final EventCheckFunction ACTIVE_SELECTOR = new EventCheckFunction(2);
    public static final EventCheckFunction FLAG_GETTER = new EventCheckFunction(3);
    public static final EventCheckFunction AVATAR_TITLE_RES = new EventCheckFunction(4);
    public static final EventCheckFunction NEXT_OR_FINISH_LABEL = new EventCheckFunction(5);
    public static final EventCheckFunction PROFILE_ROLE_NON_NULL = new EventCheckFunction(6);
    public static final EventCheckFunction NON_EMPTY_CHECK = new EventCheckFunction(7);
    public static final EventCheckFunction FILTER_HAS_DATA = new EventCheckFunction(8);
    /**
     * Selects the branch in apply; any value above 7 falls to the default branch, which is where
     * FILTER_HAS_DATA with kind 8 lands.
     */
    public final int kind;

    public EventCheckFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return null;
            // Kind 1 has no constant here; only an instance built directly with 1 reaches this
            // branch.
            case 1:
                return ((e1.a_2) input).n();
            case 2:
                return ((e1.a_2) input).a0();
            case 3:
                return ((e1.e_2) input).z();
            case 4:
                // A null string gives the plain title resource id, and any non-null string gives
                // the "selected" title; the int is boxed to Integer.
                return (String) input == null ? R.string.profile_setup_avatar_title
                        : R.string.profile_setup_avatar_title_selected;
            case 5: {
                int labelRes;
                if ((String) input == null) {
                    labelRes = R.string.profile_setup_avatar_select;
                } else {
                    // The selected event's id is preferred. When it is null, the stored preference
                    // is read, with -1 meaning nothing is stored. If no event is selected and 42
                    // is stored, the label is "next"; if nothing is stored, the id stays -1 and
                    // the label is "finish". Reading the preference when defaultPreferences has
                    // not been set throws UninitializedPropertyAccessException.
                    Event event = EventHolder.selectedEvent;
                    Long eventId;
                    if (event == null) {
                        eventId = null;
                    } else {
                        eventId = event.getId();
                    }
                    long selectedEventId;
                    if (eventId == null) {
                        SharedPreferences preferences = PreferencesHolder.defaultPreferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
                            throw null;
                        }
                        long storedId = preferences.getLong("selected_event_id", -1L);
                        Long stored = null;
                        if (storedId != -1L) {
                            stored = storedId;
                        }
                        selectedEventId = stored == null ? -1L : stored.longValue();
                    } else {
                        selectedEventId = eventId;
                    }
                    labelRes = selectedEventId != -1L ? R.string.general_next : R.string.general_finish;
                }
                return labelRes;
            }
            case 6:
                return (ProfileRole) input != null;
            case 7: {
                String str = (String) input;
                // A null input throws NullPointerException here; only a non-empty string gives
                // true.
                return str.length() > 0;
            }
            default: {
                // A null filter, a null values map and an empty map all give false; only a map
                // with at least one entry gives true.
                RankingFilter filter = (RankingFilter) input;
                boolean hasOptions = true;
                if (filter != null) {
                    Map<String, String> options = filter.getValues();
                    if (options == null || options.isEmpty()) {
                        hasOptions = false;
                    }
                } else {
                    hasOptions = false;
                }
                return hasOptions;
            }
        }
    }
}
