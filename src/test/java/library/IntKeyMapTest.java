/*
 * Checks that IntKeyMap keeps its keys sorted whether entries arrive through append or put, treats
 * DELETED slots as free and clones independently. It also checks that the map prints itself safely
 * when it contains itself. The second test pushes eighty entries in two interleaved orders to
 * force the arrays to grow.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import collect.IntKeyMap;

import org.junit.Test;

public class IntKeyMapTest {

    @Test
    public void keepsKeysInOrder() {
        IntKeyMap<Object> map = new IntKeyMap<>(0);
        map.append(5, "e");
        map.append(1, "a"); // out of order: goes through put
        map.put(9, "i");
        map.put(3, "c");
        map.append(3, "C"); // an equal key replaces
        assertEquals("{1=a, 3=C, 5=e, 9=i}", map.toString());
        assertEquals("a", map.get(1, null));
        assertEquals(7, map.get(2, 7));

        // A DELETED slot reads as absent and is reused by a key that fits there.
        map.values[1] = IntKeyMap.DELETED;
        // In the sorted layout {1, 3, 5, 9}, index 1 held key 3, so marking it DELETED hides key 3
        // and get falls back to 7.
        assertEquals(7, map.get(3, 7));
        // Key 2 sorts between 1 and 5, so it takes the freed slot, and 3 no longer appears.
        map.put(2, "b");
        assertEquals("{1=a, 2=b, 5=e, 9=i}", map.toString());

        IntKeyMap<Object> copy = map.clone();
        copy.put(0, "z");
        assertEquals("{1=a, 2=b, 5=e, 9=i}", map.toString());
        assertEquals("z", copy.get(0, null));
        // A map stored inside itself prints as (this Map) instead of recursing.
        map.append(10, map);
        assertEquals("{1=a, 2=b, 5=e, 9=i, 10=(this Map)}", map.toString());
        assertEquals("{}", new IntKeyMap<>().toString());
    }

    @Test
    public void grows() {
        IntKeyMap<Object> map = new IntKeyMap<>();
        for (int i = 0; i < 40; i++) {
            // Puts descend from 100 to 22, each sorting before every earlier key, while appends
            // ascend from 200 to 239.
            map.put(100 - 2 * i, i);
            map.append(200 + i, -i);
        }
        assertEquals(80, map.size);
        for (int i = 1; i < map.size; i++) {
            assertTrue(map.keys[i - 1] < map.keys[i]);
        }
        // Key 22 is 100 - 2 * 39, the last put; key 239 is the last append.
        assertEquals(39, map.get(22, null));
        assertEquals(-39, map.get(239, null));
    }
}
