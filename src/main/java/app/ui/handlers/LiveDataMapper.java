package app.ui.handlers;

import androidx.lifecycle.Observer;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.z_2;

import checks.Checks;

import event.EventFilter;
import event.FavouriteEventsCache;

import java.util.List;

import kotlin.collections.l_2;
import kotlin.collections.m_2;

import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.RankingFilter;

/**
 * Forwards each change to target, shaped by kind. The constructor accepts any kind and stores the
 * same field for all of them.
 */
public final class LiveDataMapper implements Observer<Object> {
    public final int kind;
    public final z_2 target;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        boolean z = true;
        Object obj2 = null;
        switch (kind) {
            case 0:
                b0_2 mutableLiveData = target;
                EventFilter eventFilter = (EventFilter) obj;
                Checks.checkParameterNotNull(mutableLiveData, "$this_apply");
                if (eventFilter == null) {
                    // A null filter becomes a default EventFilter, so this kind never passes null
                    // to target.
                    eventFilter = new EventFilter(0, null, null, null, null, null, null, null, null, null, null, 2047);
                }
                mutableLiveData.m(eventFilter);
                return;
            case 1:
                b0_2 mutableLiveData2 = target;
                List list = (List) obj;
                Checks.checkParameterNotNull(mutableLiveData2, "$this_apply");
                // A null list throws here, while kind 7 treats null as empty.
                mutableLiveData2.m(Boolean.valueOf(list.isEmpty()));
                return;
            case 2:
                b0_2 mutableLiveData3 = target;
                List list2 = (List) obj;
                Checks.checkParameterNotNull(mutableLiveData3, "$this_apply");
                mutableLiveData3.m(list2);
                return;
            case 3:
                b0_2 mutableLiveData4 = target;
                RankingFilter rankingFilter = (RankingFilter) obj;
                Checks.checkParameterNotNull(mutableLiveData4, "$this_apply");
                if (rankingFilter != null) {
                    obj2 = rankingFilter.values;
                }
                // Both a null RankingFilter and null values fall back to m_2.g.
                if (obj2 == null) {
                    obj2 = m_2.g;
                }
                mutableLiveData4.m(obj2);
                return;
            case 4:
                b0_2 mutableLiveData5 = target;
                FavouriteEventsCache favouriteEventsCache = (FavouriteEventsCache) obj;
                Checks.checkParameterNotNull(mutableLiveData5, "$this_apply");
                if (favouriteEventsCache != null) {
                    obj2 = favouriteEventsCache.events;
                }
                // Same fallback as kind 3, but with l_2.g.
                if (obj2 == null) {
                    obj2 = l_2.g;
                }
                mutableLiveData5.m(obj2);
                return;
            case 5:
                b0_2 mutableLiveData6 = target;
                Profile profile = (Profile) obj;
                Checks.checkParameterNotNull(mutableLiveData6, "$this_apply");
                mutableLiveData6.m(profile);
                return;
            case 6:
                b0_2 mutableLiveData7 = target;
                Long l = (Long) obj;
                Checks.checkParameterNotNull(mutableLiveData7, "$this_apply");
                // True for any non-null Long, including 0.
                if (l == null) {
                    z = false;
                }
                mutableLiveData7.m(Boolean.valueOf(z));
                return;
            case 7:
                b0_2 mutableLiveData8 = target;
                List list3 = (List) obj;
                Checks.checkParameterNotNull(mutableLiveData8, "$this_apply");
                if (list3 != null && !list3.isEmpty()) {
                    z = false;
                }
                mutableLiveData8.m(Boolean.valueOf(z));
                return;
            case 8:
                b0_2 mutableLiveData9 = target;
                List list4 = (List) obj;
                Checks.checkParameterNotNull(mutableLiveData9, "$this_apply");
                mutableLiveData9.m(Boolean.valueOf(list4.isEmpty()));
                return;
            case 9:
                b0_2 mutableLiveData10 = target;
                Checks.checkParameterNotNull(mutableLiveData10, "$result");
                // Every value is followed at once by null, so the last thing target receives is
                // always null.
                mutableLiveData10.m(obj);
                mutableLiveData10.m(null);
                return;
            default:
                b0_2 mutableLiveData11 = target;
                Boolean bool = (Boolean) obj;
                // Same as kind 9 for Boolean values; any kind above 9 also lands here.
                Checks.checkParameterNotNull(mutableLiveData11, "$result");
                mutableLiveData11.m(bool);
                mutableLiveData11.m(null);
                return;
        }
    }

    public LiveDataMapper(z_2 liveData, int i) {
        this.kind = i;
        switch (i) {
            default:
                this.target = liveData;
                return;
        }
    }
}
