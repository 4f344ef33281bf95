/*
 * Keeps one ConfigStore per file name in a static map, guarded by the class lock that getInstance
 * and clearAll share. getInstance may not run on the main thread and returns the cached store when
 * one exists.
 */
package analytics.internal;

import android.content.Context;
import android.os.StrictMode;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class ConfigStore implements ConfigSource {

    public static final Map<String, ConfigStore> INSTANCES = new ArrayMap<>();

    public static ConfigStore getInstance(final Context context, final String filename) {
        if (Threading.isMainThread()) {
            throw null;
        }
        synchronized (ConfigStore.class) {
            final ConfigStore store = INSTANCES.get(filename);
            if (store != null) {
                return store;
            }
            // Disk reads are allowed only inside this block; the finally restores the previous
            // thread policy whatever happens inside it.
            final StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
            try {
                throw null;
            } finally {
                StrictMode.setThreadPolicy(policy);
            }
        }
    }

    public static synchronized void clearAll() {
        final Map<String, ConfigStore> instances = INSTANCES;
        final Iterator<ConfigStore> iterator = instances.values().iterator();
        // With an empty map the body is skipped and clear leaves the map empty.
        if (iterator.hasNext()) {
            Objects.requireNonNull(iterator.next());
            throw null;
        }
        instances.clear();
    }

    @Override
    public final Object getValue(final String string) {
        throw null;
    }

}
