package app.camera.input;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Content that an input method commits: its URI, description, link and read grant.
 */
public final class ContentInfoHolder {
    public final InputContentInfoCompat impl;

    public ContentInfoHolder(InputContentInfoCompat impl) {
        this.impl = impl;
    }
}
