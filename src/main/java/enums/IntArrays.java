package enums;

/**
 * The values of an enum kept as plain ints, numbered from 1.
 */
public final class IntArrays {
    private IntArrays() {
    }

    /** 1, 2, ..., count. */
    public static int[] ordinals(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
