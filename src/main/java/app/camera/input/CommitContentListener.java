package app.camera.input;

import android.os.Bundle;

/**
 * Receives content that an input method commits to the camera screen.
 */
public interface CommitContentListener {
    boolean commitContent(ContentInfoHolder contentInfo, int flags, Bundle opts);
}
