/*
 * Starts LatinIME through KeyboardHost, opens editors with chosen input types, and checks the
 * symbol row and special-mode flag that SymbolData derives from the keyboard the service picked.
 * Each startInput replaces both the editor connection and the keyboard, so every assertion reads
 * the state left by the latest editor. The tests pin the mode-to-row mapping. Mode 0 gives
 * punctuationKeys in special mode, and 11 and 12 give the e-mail and domain rows. Stored ids 9 and
 * 6 both give the Bengali punctuation row, but only 9 is special.
 */
package stickers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.InputType;

import com.android.inputmethod.latin.LatinIME;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the keyboard service under Robolectric and follows it through editors of some app. */
@RunWith(RobolectricTestRunner.class)
public class LatinIMETest {

    /**
     * A text field with no variation falls to LatinIME's default branch, so it gets the stored
     * keyboard id, or 0 when none is stored.
     */
    private static final int PLAIN = InputType.TYPE_CLASS_TEXT;

    @Test
    public void serviceStartsAndFollowsTheEditor() {
        // No controller yet: no special mode, and the Bengali punctuation row.
        LatinIME.P = null;
        assertFalse(SymbolData.isSpecialKeyboardMode());
        assertSame(SymbolData.bengaliPunctuationKeys, SymbolData.getSymbolKeys());

        // onCreate publishes the service and makes a new controller, which holds no keyboard until
        // input starts.
        LatinIME service = KeyboardHost.startService();
        assertSame(service, LatinIME.currentService);
        // No keyboard yet: the Bengali punctuation row.
        assertSame(SymbolData.bengaliPunctuationKeys, SymbolData.getSymbolKeys());

        // No keyboard id is stored, so the plain field gets mode 0: punctuationKeys, in special
        // mode.
        KeyboardHost.Editor editor = KeyboardHost.startInput(service, "com.example.notes", PLAIN);
        assertSame(editor, service.inputContext.session.target);
        assertSame(SymbolData.punctuationKeys, SymbolData.getSymbolKeys());
        assertTrue(SymbolData.isSpecialKeyboardMode());

        // Destroying the service unpublishes it.
        service.onDestroy();
        assertSame(null, LatinIME.currentService);
    }

    @Test
    public void emailAndWebAddressFieldsGetTheirRows() {
        LatinIME service = KeyboardHost.startService();
        // The e-mail variation maps to mode 11 whatever id is stored, and that mode is not
        // special.
        KeyboardHost.startInput(service, "com.example.mail", PLAIN | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        assertSame(SymbolData.emailSymbolKeys, SymbolData.getSymbolKeys());
        assertFalse(SymbolData.isSpecialKeyboardMode());

        // The web e-mail variation shares mode 11 and its row.
        KeyboardHost.startInput(service, "com.example.mail", PLAIN | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        assertSame(SymbolData.emailSymbolKeys, SymbolData.getSymbolKeys());

        // The URI variation gives mode 12, the domain row; the connection still follows the newest
        // editor.
        KeyboardHost.Editor editor = KeyboardHost.startInput(service, "com.example.browser", PLAIN | InputType.TYPE_TEXT_VARIATION_URI);
        assertSame(editor, service.inputContext.session.target);
        assertSame(SymbolData.domainKeys, SymbolData.getSymbolKeys());
    }

    @Test
    public void storedKeyboardIsUsedAtTheNextPlainField() {
        LatinIME service = KeyboardHost.startService();
        // LatinIME reads the id when input starts, so it has to be stored before startInput.
        StickerUtils.setCurrentKeyboardId(service, 9);
        KeyboardHost.startInput(service, "com.example.notes", PLAIN);
        assertSame(SymbolData.bengaliPunctuationKeys, SymbolData.getSymbolKeys());
        // Id 9 keeps the Bengali row and turns special mode on.
        assertTrue(SymbolData.isSpecialKeyboardMode());

        StickerUtils.setCurrentKeyboardId(service, 6);
        KeyboardHost.startInput(service, "com.example.notes", PLAIN);
        assertSame(SymbolData.bengaliPunctuationKeys, SymbolData.getSymbolKeys());
        // Id 6 shares its row with 9 but is not special, so the row and the flag must be checked
        // separately.
        assertFalse(SymbolData.isSpecialKeyboardMode());

        // An e-mail field keeps its own row whatever keyboard is stored.
        KeyboardHost.startInput(service, "com.example.mail", PLAIN | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        assertSame(SymbolData.emailSymbolKeys, SymbolData.getSymbolKeys());
    }
}
