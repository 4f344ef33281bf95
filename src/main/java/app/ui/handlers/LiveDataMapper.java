/*
 * Forwards each observed value into a MediatorLiveData target, converting it first according to a
 * kind code given to the constructor. Some kinds replace null with a default value, some turn a
 * list or Long into a Boolean, and kind 9 and unlisted kinds set the value followed by null, so
 * the target is left holding null afterwards.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import event.EventFilter;
import event.FavouriteEventsCache;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.RankingFilter;

public final class LiveDataMapper implements Observer<Object> {
    /**
     * Selects the conversion; any value not 0 to 9 takes the default branch, which casts the value
     * to Boolean.
     */
    public final int kind;
    public final MediatorLiveData target;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // z starts true and obj2 null so each branch only needs to overwrite them for the opposite
        // case.
        boolean z = true;
        Object obj2 = null;
        switch (kind) {
            case 0:
                MutableLiveData mutableLiveData = target;
                EventFilter eventFilter = (EventFilter) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
                // A null filter becomes a fresh EventFilter, so this kind never passes null to the
                // target.
                if (eventFilter == null) {
                    eventFilter = new EventFilter();
                }
                mutableLiveData.setValue(eventFilter);
                return;
            case 1:
                MutableLiveData mutableLiveData2 = target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData2, "$this_apply");
                // Emits true for an empty list; a null list throws NullPointerException here,
                // unlike kind 7, which maps null to true.
                mutableLiveData2.setValue(Boolean.valueOf(list.isEmpty()));
                return;
            case 2:
                MutableLiveData mutableLiveData3 = target;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData3, "$this_apply");
                mutableLiveData3.setValue(list2);
                return;
            case 3:
                MutableLiveData mutableLiveData4 = target;
                RankingFilter rankingFilter = (RankingFilter) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData4, "$this_apply");
                if (rankingFilter != null) {
                    obj2 = rankingFilter.getValues();
                }
                // Both a null RankingFilter and null values fall back to an empty map.
                if (obj2 == null) {
                    obj2 = MapsKt.emptyMap();
                }
                mutableLiveData4.setValue(obj2);
                return;
            case 4:
                MutableLiveData mutableLiveData5 = target;
                FavouriteEventsCache favouriteEventsCache = (FavouriteEventsCache) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData5, "$this_apply");
                if (favouriteEventsCache != null) {
                    obj2 = favouriteEventsCache.getEvents();
                }
                // Same fallback as kind 3, but with an empty list.
                if (obj2 == null) {
                    obj2 = CollectionsKt.emptyList();
                }
                mutableLiveData5.setValue(obj2);
                return;
            case 5:
                MutableLiveData mutableLiveData6 = target;
                Profile profile = (Profile) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData6, "$this_apply");
                mutableLiveData6.setValue(profile);
                return;
            case 6:
                MutableLiveData mutableLiveData7 = target;
                Long l = (Long) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData7, "$this_apply");
                // Emits true when a Long is present and false for null, e.g. 42 gives true.
                if (l == null) {
                    z = false;
                }
                mutableLiveData7.setValue(Boolean.valueOf(z));
                return;
            case 7:
                MutableLiveData mutableLiveData8 = target;
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData8, "$this_apply");
                // null and an empty list both leave z true; a list with one element sets it false.
                if (list3 != null && !list3.isEmpty()) {
                    z = false;
                }
                mutableLiveData8.setValue(Boolean.valueOf(z));
                return;
            case 8:
                MutableLiveData mutableLiveData9 = target;
                List list4 = (List) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData9, "$this_apply");
                // Same as kind 1: true only for an empty list, and a null list throws.
                mutableLiveData9.setValue(Boolean.valueOf(list4.isEmpty()));
                return;
            case 9:
                MutableLiveData mutableLiveData10 = target;
                Intrinsics.checkNotNullParameter(mutableLiveData10, "$result");
                // Setting null right after the value means the target ends up holding null, so an
                // observer attaching later does not receive the old value again; active observers
                // see both values in turn.
                mutableLiveData10.setValue(obj);
                mutableLiveData10.setValue(null);
                return;
            default:
                MutableLiveData mutableLiveData11 = target;
                // Same value-then-null sequence as kind 9, but the cast requires a Boolean or
                // null.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData11, "$result");
                mutableLiveData11.setValue(bool);
                mutableLiveData11.setValue(null);
                return;
        }
    }

    public LiveDataMapper(MediatorLiveData liveData, int i) {
        this.kind = i;
        // The switch has only a default branch, so every kind stores liveData the same way.
        switch (i) {
            default:
                this.target = liveData;
                return;
        }
    }
}
