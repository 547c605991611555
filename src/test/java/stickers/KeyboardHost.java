package stickers;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.os.Bundle;

import com.android.inputmethod.latin.LatinIME;

import org.robolectric.Robolectric;

/** Starts the keyboard service as its host does and starts input in an editor of some app. */
final class KeyboardHost {

    static LatinIME startService() {
        return Robolectric.setupService(LatinIME.class);
    }

    static Editor startInput(LatinIME service, String packageName, int inputType) {
        EditorInfo editorInfo = new EditorInfo();
        editorInfo.packageName = packageName;
        editorInfo.inputType = inputType;
        Editor editor = new Editor();
        service.onCreateInputMethodInterface().startInput(editor, editorInfo);
        return editor;
    }

    /** The editor's connection; it records the content committed to it. */
    static final class Editor extends InputConnectionWrapper {
        InputContentInfo content;

        Editor() {
            super(null, false);
        }

        @Override
        public boolean finishComposingText() {
            return true;
        }

        @Override
        public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
            content = inputContentInfo;
            return true;
        }
    }
}
