package app.backoff;

import java.util.concurrent.TimeUnit;

import com.google.firebase.installations.time.SystemClock;

/**
 * Tracks consecutive failures and the earliest time another request may go out; state is guarded
 * by this instance's monitor.
 */
public class RetryPolicy {
    public final SystemClock clock;
    public int failureCount;
    public long nextRetryTime;

    public static final long LONG_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long SHORT_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);

    public RetryPolicy() {
        this.clock = SystemClock.getInstance();
    }

    /**
     * @return true if we should attempt the request and false if we should wait
     */
    public synchronized boolean canRequest() {
        // With no failures a request is always allowed; otherwise only strictly after
        // nextRetryTime.
        return failureCount == 0 || clock.currentTimeMillis() > nextRetryTime;
    }

    /**
     * Update the backoff given this response code
     *
     * @param responseCode The response code we got from the request
     */
    public synchronized void updateForResponse(int responseCode) {
        boolean success = responseCode >= 200 && responseCode < 300;

        boolean unauthorized = responseCode == 401;
        boolean notFound = responseCode == 404;

        // 401 and 404 reset the failure count like a success, so they never delay the next
        // request.
        if (success || unauthorized || notFound) {
            synchronized (this) {
                failureCount = 0;
            }
        } else {
            failureCount++;
            long backoffMillis;

            synchronized (this) {
                // Rate limiting and server errors back off exponentially up to SHORT_BACKOFF_MILLIS, other failures wait LONG_BACKOFF_MILLIS
                boolean badResponse = responseCode == 429 || (responseCode >= 500 && responseCode < 600);
                // With failureCount 3 this is 8 plus 0 to 999 random milliseconds, so early
                // retries wait about a second or less.
                long defaultBackoff = (long) (Math.pow(2.0, failureCount) + Math.random() * 1000);

                backoffMillis = badResponse ? Math.min(defaultBackoff, SHORT_BACKOFF_MILLIS)
                        : LONG_BACKOFF_MILLIS;
            }

            // The wait is measured from this response, not from the previous retry time.
            nextRetryTime = clock.currentTimeMillis() + backoffMillis;
        }
    }
}
