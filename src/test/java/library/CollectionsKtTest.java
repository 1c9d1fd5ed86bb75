/*
 * Calls CollectionsKt from the Kotlin standard library and the functions of CollectionsHelpersKt
 * from Java, checking their results and the exceptions raised for bad arguments.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsHelpersKt;
import kotlin.collections.CollectionsKt;
import okio.ByteString;

import org.junit.Test;

public class CollectionsKtTest {

    @Test
    public void helpersWorkBesideTheStandardLibrary() {
        // The standard library's own facade still answers at run time.
        List<String> list = CollectionsKt.listOf("b", "a", "c");
        // Java must pass every argument: the separator, prefix, postfix, a limit of -1 for none,
        // the truncation text and a null transform, which gives the elements joined by dashes.
        assertEquals("b-a-c", CollectionsKt.joinToString(list, "-", "", "", -1, "...", null));
        // Starts empty, so the equality check below shows exactly what the two calls appended, in
        // order.
        ArrayList<String> all = new ArrayList<>();
        CollectionsHelpersKt.a(all, list);
        CollectionsHelpersKt.c(all, new String[] {"d"});
        assertEquals(Arrays.asList("b", "a", "c", "d"), all);
        assertEquals("b, a, c", CollectionsHelpersKt.i(list, null, null, null, null, 63));
        assertEquals("<b|a|c>", CollectionsHelpersKt.i(list, "|", "<", ">", null, 8 | 16 | 32));
    }

    @Test
    public void helperRules() {
        List<String> list = Arrays.asList("b", "a", "c");
        // A null argument whose mask bit is clear throws.
        assertThrows(NullPointerException.class, () -> CollectionsHelpersKt.i(list, null, "", "", null, 62));
        // Limit and truncated have no argument: with their bits clear every element still shows.
        assertEquals("[b;a;c]", CollectionsHelpersKt.i(list, ";", "[", "]", null, 0));
        // Both ByteStrings are built from UTF-8 text and listed in ascending order.
        List<ByteString> sorted = Arrays.asList(ByteString.encodeUtf8("a"), ByteString.encodeUtf8("c"));
        assertEquals(-2, CollectionsHelpersKt.d(sorted, ByteString.encodeUtf8("b")));
        assertThrows(IllegalArgumentException.class, () -> CollectionsHelpersKt.f(list, -1));
        assertEquals(Arrays.asList(), CollectionsHelpersKt.g(Arrays.asList()));
        assertNull(CollectionsHelpersKt.j(new ArrayList<String>()));
        assertEquals(Arrays.asList("a1", "a2", "b"),
                CollectionsHelpersKt.o(Arrays.asList("b", "a1", "a2"), Comparator.comparing(s -> s.charAt(0))));
        assertEquals(Arrays.asList(new Pair<>("b", 1)), CollectionsHelpersKt.q(list, new ArrayList<>(Arrays.asList(1))));
    }
}
