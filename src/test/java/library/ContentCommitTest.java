/*
 * Sends image content through an input connection to a view's OnReceiveContentListener, by way of
 * ContentCommitHandler and ContentInfoHolder. The test then checks what arrives: the uri, the
 * input-method source, the link uri and the extras. A permission request that throws must make
 * commitContent return false and deliver nothing.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.camera.input.ContentCommitHandler;
import app.camera.input.ContentInfoHolder;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ContentCommitTest {
    /**
     * Both tests share the content uri, the link uri and the description, whose only MIME type is
     * image/png.
     */
    private final Uri uri = Uri.parse("content://media/photo/1");
    private final Uri link = Uri.parse("https://example.com/photo/1");
    private final ClipDescription description = new ClipDescription("photo", new String[] {"image/png"});
    /**
     * Null until the listener runs; JUnit makes a new instance for each test, so every test starts
     * with it unset.
     */
    private ContentInfoCompat received;

    private View target() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewCompat.setOnReceiveContentListener(view, new String[] {"image/*"}, (v, payload) -> {
            received = payload;
            return null;
        });
        return view;
    }

    @Test
    public void contentFromTheInputMethodReachesTheReceiveContentListener() {
        View view = target();
        EditorInfo editorInfo = new EditorInfo();
        EditorInfoCompat.setContentMimeTypes(editorInfo, new String[] {"image/*"});
        // The wrapper routes each commitContent call to a new ContentCommitHandler for the view,
        // with the content info wrapped in a ContentInfoHolder.
        InputConnection connection = InputConnectionCompat.createWrapper(new BaseInputConnection(view, false), editorInfo,
                (info, flags, opts) -> new ContentCommitHandler(view).commitContent(new ContentInfoHolder(info), flags, opts));
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        assertTrue(InputConnectionCompat.commitContent(connection, editorInfo, new InputContentInfoCompat(uri, description, link),
                InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, extras));
        assertEquals(1, received.getClip().getItemCount());
        assertEquals(uri, received.getClip().getItemAt(0).getUri());
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, received.getSource());
        assertEquals(link, received.getLinkUri());
        assertEquals("v", received.getExtras().getString("k"));
        // The handler adds the input content info to the payload's extras under the androidx key;
        // the next check shows the caller's bundle never gains it.
        assertNotNull(received.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertFalse(extras.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }

    @Test
    public void failedPermissionRequestReturnsFalse() throws Exception {
        InputContentInfo info = new InputContentInfo(uri, description, link);
        // The token interface is loaded by name because it is internal to the platform.
        Class<?> token = Class.forName("com.android.internal.inputmethod.IInputContentUriToken");
        // Every call on the proxy token throws SecurityException, so asking for read permission on
        // the uri fails inside commitContent.
        ReflectionHelpers.setField(info, "mUriToken", Proxy.newProxyInstance(token.getClassLoader(), new Class<?>[] {token},
                (proxy, method, args) -> {
                    throw new SecurityException("revoked");
                }));
        assertFalse(new ContentCommitHandler(target()).commitContent(new ContentInfoHolder(InputContentInfoCompat.wrap(info)),
                InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null));
        // The listener never ran, so nothing reached the view after the failed request.
        assertNull(received);
    }
}
