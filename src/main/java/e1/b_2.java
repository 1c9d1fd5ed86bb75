package e1;

/**
 * Shared helpers of the int-keyed containers: the empty arrays that a zero-capacity map points at,
 * the binary search over their sorted keys, and a null check.
 */
public final class b_2 {
    public static final int[] h = new int[0];
    public static final Object[] i = new Object[0];

    private b_2() {
    }

    /**
     * Searches array[0..size) for value. Returns its index, or the bitwise complement of the index
     * where it would be inserted.
     */
    public static int n(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    /**
     * Returns arg, or throws NullPointerException when it is null.
     */
    public static <T> T r(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
