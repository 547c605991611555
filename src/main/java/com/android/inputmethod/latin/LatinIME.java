package com.android.inputmethod.latin;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.srctechnosoft.eazytype.bengali.free.views.MagicTextView;

import keyboard.Keyboard;
import keyboard.KeyboardController;

/**
 * The keyboard service. It publishes itself as the running service and gives the controller a
 * keyboard for each editor that input starts in.
 */
public class LatinIME extends InputMethodService {

    public static LatinIME currentService;
    public static KeyboardController P;
    // The view that text stickers are drawn from, inflated by StickerUtils on first use.
    public static MagicTextView previewView;

    public final InputContext inputContext = new InputContext();

    @Override
    public void onCreate() {
        super.onCreate();
        currentService = this;
        P = new KeyboardController();
    }

    @Override
    public void onDestroy() {
        currentService = null;
        super.onDestroy();
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        inputContext.session.target = getCurrentInputConnection();
        int mode;
        // Mode 11 is the e-mail keyboard and 12 the web address keyboard; any other field gets the
        // keyboard stored by StickerUtils.setCurrentKeyboardId.
        switch (attribute.inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION)) {
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS:
                mode = 11;
                break;
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI:
                mode = 12;
                break;
            default:
                mode = getSharedPreferences("com.srctechnosoft.eazytype.bengali_preferences", Context.MODE_PRIVATE)
                        .getInt("current_keyboard_id", 0);
        }
        P.setKeyboard(new Keyboard(mode));
    }

    /** The input state of the service: the session with the editor that it serves. */
    public static class InputContext {
        public final Session session = new Session();
    }

    public static class Session {
        // The editor's connection, set when input starts.
        public InputConnection target;
    }
}
