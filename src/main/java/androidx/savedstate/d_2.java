/*
 * Static helpers that share no state. The log wrappers put a fixed prefix on every tag, and the
 * view helper searches a group's children. Two helpers convert between bytes and nullable
 * Booleans, and one comma-joins Bugsnag error type descriptions. The Coil helpers either chain a
 * ComponentRegistry's mappers or return the first matching decoder or fetcher. The Android helpers
 * turn registration or lookup failures into null, and the file helper falls back step by step
 * until it can return some Uri for a file.
 */
package androidx.savedstate;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import coil.ComponentRegistry;
import coil.decode.Decoder;
import coil.fetch.Fetcher;
import coil.map.Mapper;
import coil.util.Logger;

import com.bugsnag.android.ErrorType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.io.ByteStreamsKt;

import okio.BufferedSource;

public class d_2 {
    /**
     * Builds the log tag for the wrappers below, so "Uploader" becomes
     * "TransportRuntime.Uploader".
     */
    public static String f(String s) {
        return "TransportRuntime." + s;
    }

    /**
     * A null or zero-length sequence counts as empty; a string of one space does not.
     */
    public static boolean i(CharSequence target) {
        return target == null || target.length() == 0;
    }

    /**
     * Formats the single argument into the pattern with String.format and logs the result at debug
     * level under the prefixed tag. A pattern that does not fit the argument throws from
     * String.format.
     */
    public static void a(String s, String str, Object obj) {
        Log.d(f(s), String.format(str, obj));
    }

    /**
     * Same as the single-argument form, but the whole array is passed to String.format as its
     * arguments.
     */
    public static void b(String s, String str, Object... objArr) {
        Log.d(f(s), String.format(str, objArr));
    }

    /**
     * Logs at error level with the throwable attached; the message is not formatted.
     */
    public static void c(String s, String str, Throwable th) {
        Log.e(f(s), str, th);
    }

    public static void h(String s, String str) {
        Log.i(f(s), str);
    }

    // Looks the id up in the direct children of a view group, not in the group itself.
    @SuppressWarnings("unchecked")
    public static <T extends View> T d(View view, int id) {
        // A plain view has no children to search, so it gives null.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        for (int index = 0; index < childCount; index++) {
            // findViewById searches each child and that child's descendants, so the first child in
            // index order whose subtree holds the id wins.
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /**
     * Decodes 0 to FALSE and 1 to TRUE; any other byte, including the -1 written by q for null,
     * gives null.
     */
    public static Boolean p(byte b) {
        if (b != 0) {
            if (b != 1) {
                return null;
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Encodes null as -1, true as 1 and false as 0, so p(q(x)) returns x for all three values.
     */
    public static byte q(Boolean bool) {
        if (bool == null) {
            return (byte) -1;
        }
        return bool.booleanValue() ? (byte) 1 : (byte) 0;
    }

    /**
     * Maps each error type to its description, then joins them with commas and no spaces, in the
     * set's iteration order; descriptions "a" and "b" give "a,b". The empty check returns ""
     * before the join, so the join below always starts from at least one element.
     */
    public static final String o(Set<? extends ErrorType> errorTypes) {
        if (errorTypes.isEmpty()) {
            return "";
        }
        ArrayList arrayList = new ArrayList(errorTypes.size());
        Iterator<? extends ErrorType> it = errorTypes.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getDesc$bugsnag_android_core_release());
        }
        Iterator it2 = arrayList.iterator();
        if (it2.hasNext()) {
            Object next = it2.next();
            while (it2.hasNext()) {
                next = (String) next + "," + (String) it2.next();
            }
            return (String) next;
        }
        throw new UnsupportedOperationException("Empty collection can't be reduced.");
    }

    public static final void j(Logger logger, String tag, Throwable throwable) {
        // Passes the throwable at level 6, and only when the logger's threshold getLevel() is 6 or lower.
        if (logger.getLevel() <= 6) {
            // The message argument is null, so only the tag and the throwable reach the logger.
            logger.log(tag, 6, null, throwable);
        }
    }

    /**
     * Passes data through every registered mapper in list order and returns the last value. Each
     * mapper whose registered class fits the current value's runtime type, and whose handles
     * accepts it, replaces the value, so a later mapper sees what an earlier one produced. If none
     * applies, data comes back unchanged. data must not be null, because getClass is called on it.
     */
    public static final Object k(ComponentRegistry registry, Object data) {
        List mappers = registry.getMappers$coil_base_release();
        int size = mappers.size();
        for (int i2 = 0; i2 < size; i2++) {
            Pair pair = (Pair) mappers.get(i2);
            Mapper mapper = (Mapper) pair.getFirst();
            // The class test uses the current value, which an earlier mapper may already have
            // replaced.
            if (((Class) pair.getSecond()).isAssignableFrom(data.getClass()) && mapper.handles(data)) {
                data = mapper.map(data);
            }
        }
        return data;
    }

    /**
     * The first decoder whose handles accepts the source wins. data only appears in the error message.
     */
    public static final <T> Decoder m(ComponentRegistry registry, T data, BufferedSource source, String str) {
        List<Decoder> decoders = registry.getDecoders$coil_base_release();
        int size = decoders.size();
        Decoder decoder = null;
        int i = 0;
        while (true) {
            if (i < size) {
                Decoder candidate = decoders.get(i);
                // Both the source and str are handed to handles; the registry's list order decides
                // which decoder is tried first.
                if (candidate.handles(source, str)) {
                    decoder = candidate;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        // The loop leaves decoder null both when the list is empty and when every candidate
        // refuses, and both cases end in the exception.
        if (decoder != null) {
            return decoder;
        }
        throw new IllegalStateException("Unable to decode data. No decoder supports: " + data);
    }

    /**
     * The first fetcher whose class matches and whose handles accepts the data wins. data must not be
     * null, because getClass is called on it.
     */
    @SuppressWarnings("unchecked")
    public static final <T> Fetcher<T> n(ComponentRegistry registry, T data) {
        List fetchers = registry.getFetchers$coil_base_release();
        int size = fetchers.size();
        Pair pair = null;
        int i = 0;
        while (true) {
            if (i < size) {
                Pair candidate = (Pair) fetchers.get(i);
                Fetcher fetcher = (Fetcher) candidate.getFirst();
                // The class test runs before handles, so a fetcher's handles only sees data of the
                // class it was registered for.
                if (((Class) candidate.getSecond()).isAssignableFrom(data.getClass()) && fetcher.handles(data)) {
                    pair = candidate;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (pair != null) {
            // The cast to Fetcher of T is unchecked; it rests on the class test above having
            // matched.
            return (Fetcher<T>) pair.getFirst();
        }
        throw new IllegalStateException("Unable to fetch data. No fetcher supports: " + data);
    }

    /**
     * Returns what registerReceiver returns, which is null when no sticky broadcast matches the
     * filter. SecurityException, RemoteException and IllegalArgumentException are logged at debug
     * level when a logger is given, and they also give null. A null result therefore does not tell
     * a failure from a registration with no sticky intent.
     */
    public static final Intent l(Context context, BroadcastReceiver receiver, IntentFilter filter, com.bugsnag.android.Logger logger) {
        try {
            // Never runs; it only lets the RemoteException handler below compile.
            if (false) {
                throw (RemoteException) null;
            }
            return context.registerReceiver(receiver, filter);
        } catch (SecurityException e) {
            if (logger != null) {
                logger.d("Failed to register receiver", e);
                return null;
            }
            return null;
        } catch (RemoteException e2) {
            if (logger != null) {
                logger.d("Failed to register receiver", e2);
                return null;
            }
            return null;
        } catch (IllegalArgumentException e3) {
            if (logger != null) {
                logger.d("Failed to register receiver", e3);
                return null;
            }
            return null;
        }
    }

    public static final ActivityManager e(Context context) {
        try {
            // A missing service, a service of another type and any RuntimeException all give null.
            Object systemService = context.getSystemService("activity");
            if (!(systemService instanceof ActivityManager)) {
                systemService = null;
            }
            return (ActivityManager) systemService;
        } catch (RuntimeException unused) {
            return null;
        }
    }

    // Tries the file provider, then a copy in the cache, then a hand-made content URI, then plain file URIs.
    public static final Uri g(Context context, File file) {
        // The authority is the package name plus a fixed suffix; FileProvider throws when no
        // provider is declared for it, and that starts the fallback chain below.
        String authority = context.getPackageName() + ".cropper.fileprovider";
        try {
            Log.i("CropLibGetUri", "Try get URI for scope storage - content://");
            return FileProvider.getUriForFile(context, authority, file);
        } catch (Exception e) {
            try {
                Log.e("CropLibGetUri", String.valueOf(e.getMessage()));
                Log.w("CropLibGetUri", "ANR Risk -- Copying the file the location cache to avoid 'external-files-path' bug for N+ devices");
                // The copy keeps the source file's name inside the CROP_LIB_CACHE folder of the
                // cache directory. FileOutputStream truncates any older file with that name.
                File file2 = new File(context.getCacheDir(), "CROP_LIB_CACHE");
                File file3 = new File(file2, file.getName());
                Uri uri;
                InputStream inputStream = null;
                OutputStream fileOutputStream = null;
                try {
                    try {
                        inputStream = new FileInputStream(file);
                        fileOutputStream = new FileOutputStream(file3);
                        // Copies the whole stream through an 8192-byte buffer, then asks
                        // FileProvider for a URI to the copy.
                        ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                        Log.i("CropLibGetUri", "Completed Android N+ file copy. Attempting to return the cached file");
                        uri = FileProvider.getUriForFile(context, authority, file3);
                    } catch (Exception e1) {
                        Log.e("CropLibGetUri", String.valueOf(e1.getMessage()));
                        Log.i("CropLibGetUri", "Trying to provide URI manually");
                        String str = "content://" + authority + "/files/my_images/";
                        if (Build.VERSION.SDK_INT >= 26) {
                            Files.createDirectories(Paths.get(str));
                        } else {
                            File file4 = new File(str);
                            if (!file4.exists()) {
                                file4.mkdirs();
                            }
                        }
                        uri = Uri.parse(str + file.getName());
                    }
                } finally {
                    // Both streams are closed on every path out of the copy step. A failing close
                    // goes to the outer catch, and the uri computed above is then dropped.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                }
                return uri;
            } catch (Exception e2) {
                Log.e("CropLibGetUri", String.valueOf(e2.getMessage()));
                // Below API 29, a file URI under the external cache directory is tried first. If
                // that is unavailable, or on API 29 and above, the plain file URI of the original
                // is returned.
                if (Build.VERSION.SDK_INT < 29) {
                    File externalCacheDir = context.getExternalCacheDir();
                    if (externalCacheDir != null) {
                        try {
                            Log.i("CropLibGetUri", "Use External storage, do not work for OS 29 and above");
                            // The file's absolute path is appended under the external cache path,
                            // so "/ext/cache" and "/data/a.jpg" give "/ext/cache/data/a.jpg".
                            return Uri.fromFile(new File(externalCacheDir.getPath(), file.getAbsolutePath()));
                        } catch (Exception e3) {
                            Log.e("CropLibGetUri", String.valueOf(e3.getMessage()));
                        }
                    }
                }
                Log.i("CropLibGetUri", "Try get URI using file://");
                // This last step is not wrapped in a try, so an exception from it reaches the
                // caller.
                return Uri.fromFile(file);
            }
        }
    }
}
