/*
 * Static helpers for a ZXing one-dimensional reader: nudging element counts where rounding error
 * is smallest or largest, checking a four-element finder's proportions, and matching counters
 * against a table of patterns. Fixed-size count and error arrays are kept per instance.
 */
package barcode.rss;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

public abstract class RssReaderBase extends OneDReader {

    public final int[] oddCounts = new int[4];
    public final int[] elementCounts = new int[8];
    public final float[] oddRoundingErrors = new float[4];
    public final float[] evenRoundingErrors = new float[4];
    /**
     * Half the length of elementCounts, so 4 entries each.
     */
    public final int[] oddElements = new int[elementCounts.length / 2];
    public final int[] evenElements = new int[elementCounts.length / 2];

    public static void decrementMinError(int[] array, float[] errors) {
        int minIndex = 0;
        float smallestError = errors[0];
        // Ties keep the earliest index because the test is strict, and errors must be at least as
        // long as array; errors {0.2, -0.1, -0.3, 0.0} decrement index 2.
        for (int i = 1; i < array.length; i++) {
            if (errors[i] < smallestError) {
                smallestError = errors[i];
                minIndex = i;
            }
        }
        array[minIndex]--;
    }

    public static boolean isValidFinderRatio(int[] finderCounters) {
        int firstTwoSum = finderCounters[0] + finderCounters[1];
        int sum = firstTwoSum + finderCounters[2] + finderCounters[3];
        // Counters {8, 3, 1, 1} give 11 / 13 ≈ 0.846, inside the accepted range. All-zero counters
        // give NaN, which fails both comparisons and returns false.
        float ratio = firstTwoSum / (float) sum;
        if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
            int lastElementSize = Integer.MAX_VALUE;
            int firstElementSize = Integer.MIN_VALUE;
            for (int finderCounter : finderCounters) {
                if (finderCounter > firstElementSize) {
                    firstElementSize = finderCounter;
                }
                if (finderCounter < lastElementSize) {
                    lastElementSize = finderCounter;
                }
            }
            // Also rejects a finder whose largest counter is ten or more times its smallest; for
            // {8, 3, 1, 1}, 8 < 10 passes.
            return (firstElementSize < 10 * lastElementSize);
        }
        return false;
    }

    public static void incrementMaxError(int[] array, float[] errors) {
        int maxIndex = 0;
        float largestError = errors[0];
        // Mirrors decrementMinError: the first index holding the largest error is incremented.
        for (int i = 1; i < array.length; i++) {
            if (errors[i] > largestError) {
                largestError = errors[i];
                maxIndex = i;
            }
        }
        array[maxIndex]++;
    }

    public static int findBestPatternIndex(int[] pattern, int[][] patterns) throws NotFoundException {
        for (int patternIndex = 0; patternIndex < patterns.length; patternIndex++) {
            // Returns the first pattern in table order under the 0.2 threshold, with at most 0.45
            // allowed per element, not necessarily the lowest-scoring one.
            if (OneDReader.patternMatchVariance(pattern, patterns[patternIndex], 0.45f) < 0.2f) {
                return patternIndex;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
