/*
 * Holds one shared Cache; the field is volatile so a replacement is visible across threads.
 */
package analytics.internal;

import collection.Cache;

public final class ReferenceCache {
    public static volatile Cache cache = new Cache(4);
}
