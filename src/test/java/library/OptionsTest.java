/*
 * Checks how Options looks up values and builds a disk cache key, then how MultiTransformation
 * handles the resources it passes between steps. Res counts its recycle calls. Step either wraps
 * its input in a new Res or returns it unchanged, so the test can trace which objects get
 * released.
 */
package library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import option.MultiTransformation;
import option.Option;
import option.Options;
import option.Transformation;

import org.junit.Test;

public class OptionsTest {

    @Test
    public void getAndDigest() throws Exception {
        // The key's bytes go in before the value's UTF-8 bytes, so value x hashes as ax.
        Option<String> a = new Option<>("a", "defA",
                (key, value, digest) -> { digest.update(key); digest.update(value.getBytes(StandardCharsets.UTF_8)); });
        Option<Object> b = Option.of("defB", "b");
        Options options = new Options();
        options.values.put(a, "x");
        options.values.put(b, null);
        assertEquals("x", options.get(a));
        assertNull(options.get(b));
        // A stored null is returned as is, while an option never stored gives its default;
        // Option.of takes the default first and the key second.
        assertEquals("defC", options.get(Option.of("defC", "c")));

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        // Only a's updater feeds the digest; b, built by Option.of, adds no bytes, leaving the
        // SHA-256 of ax.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("ax".getBytes(StandardCharsets.UTF_8)), digest.digest());
    }

    static final class Res implements Resource<Object> {
        final String name;
        int recycled;

        Res(String name) {
            this.name = name;
        }

        public Class<Object> getResourceClass() {
            return Object.class;
        }

        public Object get() {
            return name;
        }

        public int getSize() {
            return 1;
        }

        public void recycle() {
            recycled++;
        }
    }

    /** Appends its tag to the name, or with no tag hands the resource back. */
    static final class Step implements Transformation<Object> {
        final String tag;
        Res made;

        Step(String tag) {
            this.tag = tag;
        }

        public Resource transform(Context context, Resource resource, int w, int h) {
            return tag == null ? resource : (made = new Res(((Res) resource).name + tag));
        }

        public void updateDiskCacheKey(MessageDigest digest) {
        }
    }

    @Test
    public void multiTransformationRecyclesIntermediatesOnly() {
        Res in = new Res("in");
        Step first = new Step("1");
        // The chain runs in, then in1, then in1 again through the null-tag step, then in12.
        MultiTransformation<Object> all = new MultiTransformation<>(first, new Step(null), new Step("2"));
        // A null context is accepted because no Step reads it.
        Res out = (Res) all.transform(null, in, 1, 1);
        assertEquals("in12", out.name);
        // The intermediate is released once, when replaced; the input and the result never.
        assertEquals(1, first.made.recycled);
        assertEquals(0, in.recycled + out.recycled);
    }
}
