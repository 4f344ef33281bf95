/*
 * Maps one input value to one result through androidx Function, where the int kind fixed at
 * construction picks the branch in apply. There is one constant for each of kinds 0 to 7. The
 * first three kinds forward to getters on e1 types, and one turns a missing notifications list
 * into an empty list. Two kinds choose avatar setup string resources from whether the input string
 * is null, and the last two test for a non-empty string and a non-null participant.
 */
package app.profile.mapping;

import androidx.arch.core.util.Function;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import event.NotificationsCache;

import kotlin.collections.CollectionsKt;

import nu.veldezo.event_core.data.model.Participant;

public final class ProfileCheckFunction implements Function {

    public static final ProfileCheckFunction PRIMARY_GETTER = new ProfileCheckFunction(0);

    public static final ProfileCheckFunction SECONDARY_GETTER = new ProfileCheckFunction(1);

    public static final ProfileCheckFunction TERTIARY_GETTER = new ProfileCheckFunction(2);

    public static final ProfileCheckFunction LIST_DEFAULT = new ProfileCheckFunction(3);

    public static final ProfileCheckFunction AVATAR_DESCRIPTION_RES = new ProfileCheckFunction(4);

    public static final ProfileCheckFunction AVATAR_BUTTON_RES = new ProfileCheckFunction(5);

    public static final ProfileCheckFunction NON_EMPTY_CHECK = new ProfileCheckFunction(6);

    public static final ProfileCheckFunction PARTICIPANT_NON_NULL = new ProfileCheckFunction(7);
    /**
     * Selects the branch in apply; 7 and any higher value reach the participant null check in the
     * default branch.
     */
    public final int kind;

    public ProfileCheckFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return ((e1.a_2) input).P();
            case 1:
                return ((e1.a_2) input).N();
            case 2:
                return ((e1.e_2) input).s0();
            case 3: {
                NotificationsCache notificationsCache = (NotificationsCache) input;
                Object notifications = notificationsCache != null ? notificationsCache.getNotifications() : null;
                // A null cache and a null notifications list both give the empty list.
                return notifications == null ? CollectionsKt.emptyList() : notifications;
            }
            case 4:
                // Only a null string gets the description resource; any non-null string gives
                // null, not an id.
                return (String) input == null ? Integer.valueOf(R.string.profile_setup_avatar_description) : null;
            case 5:
                // A null string offers "skip", and an existing string offers "change".
                return (String) input == null ? R.string.profile_setup_avatar_skip : R.string.profile_setup_avatar_change;
            case 6: {
                String str = (String) input;
                // A null input throws NullPointerException here; an empty string gives false.
                return str.length() > 0;
            }
            default:
                return (Participant) input != null;
        }
    }
}
