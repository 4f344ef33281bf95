/*
 * Decides once, at construction, whether data collection starts enabled for a named app instance:
 * a stored preference wins, then a manifest meta-data flag, then a default of true.
 */
package firebase.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

/**
 * Configuration related to data-collection. Holds the state read from the
 * {@link SharedPreferences} or, when no value is stored there, from the manifest meta-data.
 */
public class DataCollectionConfig {
  private static final String DATA_COLLECTION_DEFAULT_ENABLED =
      "firebase_data_collection_default_enabled";

  public final Context context;

  public final SharedPreferences preferences;

  public final Publisher listener;

  public boolean dataCollectionEnabled;

  public DataCollectionConfig(Context context, String firebaseAppName, Publisher listener) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // On Android N and later the device-protected storage context is used, so these preferences
      // live in storage readable before the user unlocks the device.
      context = ContextCompat.createDeviceProtectedStorageContext(context);
    }
    this.context = context;
    // The app name is appended to the file name, so each app instance keeps its own flag.
    this.preferences =
        context.getSharedPreferences(
            "com.google.firebase.common.prefs:" + firebaseAppName, Context.MODE_PRIVATE);
    this.listener = listener;
    this.dataCollectionEnabled = computeInitialState();
  }

  private boolean computeInitialState() {
    if (preferences.contains(DATA_COLLECTION_DEFAULT_ENABLED)) {
      // The true fallback here is never reached, since contains was checked first.
      return preferences.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED, true);
    }

    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (applicationInfo != null
            && applicationInfo.metaData != null
            && applicationInfo.metaData.containsKey(DATA_COLLECTION_DEFAULT_ENABLED)) {
          return applicationInfo.metaData.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED);
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Fall through to the default.
    }

    return true;
  }

}
