/*
 * A sorted-array map from int keys to values. Keys and values sit in parallel arrays whose first
 * size slots are in ascending key order, so lookups binary-search the keys. put inserts in place,
 * reusing a DELETED slot that sits at the insertion point, while append is a fast path for a key
 * larger than every existing one. Capacity grows to slot counts whose byte size is a power of two
 * minus 12.
 */
package collect;

public final class IntKeyMap<E> implements Cloneable {
    /**
     * Sentinel for a removed entry, compared by identity; get reports it as missing and put can
     * overwrite it in place.
     */
    public static final Object DELETED = new Object();
    public int[] keys;
    public Object[] values;
    /**
     * Counts used slots, DELETED ones included; slots from size to the array end are unused.
     */
    public int size;

    public IntKeyMap() {
        this(10);
    }

    public IntKeyMap(int initialCapacity) {
        if (initialCapacity == 0) {
            // A zero capacity allocates nothing and points at the arrays held in ContainerHelpers.
            // Every such map references those same array instances until a write replaces them.
            this.keys = ContainerHelpers.EMPTY_INTS;
            this.values = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            // grow to the next (2^k - 12) byte size, counted in 4-byte slots
            int bytes = initialCapacity * 4;
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (bytes <= candidate) {
                    bytes = candidate;
                    break;
                }
            }
            // Example: capacity 10 gives 40 bytes, the first candidate at least that large is 64 -
            // 12 = 52, so 13 slots are allocated, which is also the default constructor's size.
            initialCapacity = bytes / 4;
            this.keys = new int[initialCapacity];
            this.values = new Object[initialCapacity];
        }
    }

    public final void append(int key, E value) {
        int i = this.size;
        // A key not greater than the last one cannot go at the end, so it takes the sorted put
        // path.
        if (i != 0 && key <= this.keys[i - 1]) {
            put(key, value);
        } else {
            if (i >= this.keys.length) {
                // Grows to fit size + 1 entries: with 13 slots full, (13 + 1) * 4 = 56 bytes
                // rounds up to 128 - 12 = 116, giving 29 slots.
                int n = (i + 1) * 4;
                for (int shift = 4; shift < 32; shift++) {
                    int candidate = (1 << shift) - 12;
                    if (n <= candidate) {
                        n = candidate;
                        break;
                    }
                }
                n = n / 4;
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                this.keys = nkeys;
                this.values = nvalues;
            }
            this.keys[i] = key;
            this.values[i] = value;
            this.size = i + 1;
        }
    }

    public final void put(int key, E value) {
        // The search returns the index on a hit, otherwise the bitwise complement of the insertion
        // point, which ~i undoes.
        int i = ContainerHelpers.binarySearch(this.keys, this.size, key);
        if (i >= 0) {
            this.values[i] = value;
        } else {
            i = ~i;
            if (i < this.size) {
                // Overwriting a DELETED slot at the insertion point keeps the order, because the
                // new key lies between that slot's neighbours.
                if (this.values[i] == DELETED) {
                    this.keys[i] = key;
                    this.values[i] = value;
                    return;
                }
            }
            if (this.size >= this.keys.length) {
                int n = (this.size + 1) * 4;
                for (int shift = 4; shift < 32; shift++) {
                    int candidate = (1 << shift) - 12;
                    if (n <= candidate) {
                        n = candidate;
                        break;
                    }
                }
                n = n / 4;
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                this.keys = nkeys;
                this.values = nvalues;
            }
            // Shifts the tail one slot right to open index i; when inserting at the end there is
            // nothing to move.
            if (this.size - i != 0) {
                System.arraycopy(this.keys, i, this.keys, i + 1, this.size - i);
                System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
            }
            this.keys[i] = key;
            this.values[i] = value;
            this.size++;
        }
    }

    @Override
    public final IntKeyMap<E> clone() {
        try {
            IntKeyMap<E> clone = (IntKeyMap<E>) super.clone();
            // The arrays are copied so writes to the clone don't reach this map, but the value
            // objects themselves are shared.
            clone.keys = this.keys.clone();
            clone.values = this.values.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final Object get(int key, Integer valueIfKeyNotFound) {
        Object res;
        int i = ContainerHelpers.binarySearch(this.keys, this.size, key);
        // Both absent keys and slots holding DELETED yield valueIfKeyNotFound.
        if (i < 0 || this.values[i] == DELETED) {
            res = valueIfKeyNotFound;
        } else {
            res = this.values[i];
        }
        return res;
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        // 28 characters per entry is only the starting capacity; the builder grows as needed.
        StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(this.keys[i]);
            buffer.append('=');
            Object value = this.values[i];
            // A map stored as its own value prints as a label instead of recursing without end.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
