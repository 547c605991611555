/*
 * Holds fixed symbol lists for a keyboard and turns each into a list of SymbolKey objects when the
 * class loads, one key per entry and in the same order. getSymbolKeys reads the current keyboard
 * mode from the shared controller in LatinIME.P and returns one of those shared lists.
 * isSpecialKeyboardMode tests that same mode value against a subset of the codes getSymbolKeys
 * checks. canShowAd decides from a stored install time in SharedPreferences and a helper check.
 */
package stickers;

import android.content.Context;

import com.android.inputmethod.latin.LatinIME;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import symbols.SymbolKey;
import keyboard.KeyboardController;

/**
 * Has only static members, and the abstract modifier keeps it from being instantiated directly.
 */
public abstract class SymbolData {

    static {
        new Locale("ne");
    }
    /**
     * Returned by getSymbolKeys for mode 11. Entries include multi-character tokens such as
     * ".com", so a key's text can be longer than one character.
     */
    public static final String[] emailSymbols = {
            "@", ".com", ".in", ".co", ".net", ".org", ".info", "_", ".", "-",
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "+", "=", "#", "<", ">", "$", "%", "^", "*", "(", ")", "[", "]", "{", "}", ";"
    };
    static {
        new Locale("en", "US");
    }

    /**
     * Holds the same entries as symbolsEnUs but with the punctuation ahead of the digits. It backs
     * punctuationKeys, which getSymbolKeys returns for modes 0 to 4 and for any unmatched mode.
     */
    public static final String[] punctuationEnUs = {
            ".", "!", "?", "-", ",", "'", ":", ";", "@", "\"",
            "(", ")", "[", "]",
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "=", "$", "₹",
            ":", "<", ">",  "(", ")",   "{", "}",
            ":", "[", "]",  "&", "@", "^"
    };
    static {
        new Locale("en", "US");
    }
    public static final String[] symbolsEnUs = {
            // Numbers row
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",

            // Punctuation
            ".", "!", "?", "-", ",", "'", ":", ";", "@", "\"",
            "(", ")", "[", "]",

            // Equals and currency
            "=", "$", "₹",

            // Comparison + brackets
            ":", "<", ">",  "(", ")",   "{", "}",
            ":", "[", "]",  "&", "@", "^"
    };
    /**
     * The ten Bengali digits come first, followed by currency, religious and miscellaneous signs.
     */
    public static final String[] bengaliDigits = {
            "১","২","৩","৪","৫","৬","৭","৮","৯","০", // 10 digits
            "₹", "±", "§", "µ","卐", "ॐ", "✞", "✡", "☬", "ੴ",  // symbols & religious
            "☪", "ﷲ", "☀", "☂", "♫", "⚾", "⛅", "⛈", "✈", "✉",
            "✄", "✔", "✚", "❀", "❤", "☕", "🍭", "🔥"// weather & misc
    };

    /**
     * Returned by getSymbolKeys for modes 6, 8, 9 and 14, and when there is no controller or
     * keyboard.
     */
    public static final String[] bengaliPunctuation = {
            // Full punctuation
            "।", "॥", ".", "!", "?", "-", ",", "'", ":", ";",
            "@", "\"", "(", ")", "[", "]", "১",
            "২", "৩", "৪", "৫", "৬", "৭", "৮", "৯", "০",
            "₹", "#", "_", "<", ">", "\"", "`", "$", "%", "^", "*", "+", "=",
            "卐", "ॐ", "✞", "✡", "☬", "ੴ", "☪", "ﷲ", "☀", "☂", "♫",
            "⚾", "⛅", "⛈", "✈", "✉", "✄", "✔", "✚", "❀", "❤", "☕", "🍭", "🔥"
    };
    public static final String[] mathOperators = {
            "+", "-", "/", "*", "=", "%", "$", "₹",

            "×",
            "<", ">", "(", ")",
            "[", "]", "{", "}",

            "$", "|",

            // Bengali numbers
            "১", "২", "৩", "৪", "৫", "৬", "৭", "৮", "৯", "০"
    };
    /**
     * "±" appears three times and "≈" twice, and each occurrence becomes a separate key. Removing
     * a duplicate shortens the row built from it.
     */
    public static final String[] mathSymbols = {
            // Currency
            "₹",

            // Comparison
            "≠", "≈", ">", "<", "≥", "≤",

            // Math operators
            "×", "±", "±", "±", "*", "÷", "/", "°",

            // Constants
            "π", "∞", "≈",

            // Section and micro signs
            "§", "µ",

            // Weather & Misc
            "☀", "☂", "♫", "ॐ", "⚾", "⛅", "⛈", "✈", "✉", "✄", "✔", "✚", "❀", "❤", "☕","🍭", "🔥"
    };
    /**
     * Backs extendedSymbolKeys, which getSymbolKeys returns for modes 17 and 18.
     */
    public static final String[] extendedSymbols = {
            "১", "২", "৩", "৪", "৫", "৬", "৭", "৮", "৯", "০",

            "=",
            "[", "]", "{", "}",
            "|", "^", "`",
            "\"", "<", ">",

            // Math
            "₹", "≠", "≈", ">", "<", "≥", "≤",
            "×", "±", "±", "±",
            "*", "÷", "/", "°",

            // Constants
            "π", "∞", "≈", "§", "µ",

            // Religious
            "卐", "ॐ", "✞", "✡", "☬", "ੴ", "☪", "ﷲ",

            // Weather & Symbols
            "☀", "☂", "♫", "⚾", "⛅", "⛈", "✈", "✉", "✄", "✔", "✚", "❀", "❤", "☕", "🍭", "🔥"
    };
    public static final String[] asciiSymbols = {
            "~", "@", "?", "!", ",", "'", "@",

            "-", "#", "_", "<", ">", "\"", "`",

            "$", "%", "^", "*", "(", ")",

            "+", "=", "[", "]", ";"
    };
    /**
     * Backs allSymbolKeys, which getSymbolKeys returns for mode 19.
     */
    public static final String[] allSymbols = {
            // Punctuation
            "।", "॥", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", ".", "!", "?", "-", ",",

            // Bengali numbers
            "১", "২", "৩", "৪", "৫", "৬", "৭", "৮", "৯", "০",

            // Math & operators
            ";", "+", "-", "/", "*", "=", "%", "$", "₹", "×",
            "<", ">", "(", ")", "[", "]", "{", "}", "~", "@", "'", "#", "_", "\"", "`", "^",

            // Religious & Sacred
            "卐", "ॐ", "✞", "✡", "☬", "ੴ", "☪", "ﷲ",

            // Weather
            "☀", "☂",

            // Entertainment
            "♫", "⚾",

            // Weather advanced
            "⛅", "⛈",

            // Misc
            "✈", "✉", "✄", "✔", "✚", "❀", "❤", "☕","🍭", "🔥",

            // Domain endings
            "www.", ".com", ".in", ".org", ".net", ".info"
    };
    /**
     * Returned by getSymbolKeys for mode 12, and it mixes domain prefixes and endings with single
     * characters and digits.
     */
    public static final String[] domainTokens = {
            "www.", ".com", ".in", ".org", ".net", ".info",
            ".", "?", "\"", "%", "=",
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"
    };
    /**
     * The list references are final, but the lists themselves stay mutable. getSymbolKeys hands
     * them out directly, so a caller that changes one changes it for every later caller.
     */
    public static final ArrayList<SymbolKey> bengaliDigitKeys=new ArrayList<>();
    public static final ArrayList<SymbolKey> bengaliPunctuationKeys=new ArrayList<>();
    public static final ArrayList<SymbolKey> mathOperatorKeys=new ArrayList<>();
    public static final ArrayList<SymbolKey> mathSymbolKeys=new ArrayList<>();
    public static final ArrayList<SymbolKey> extendedSymbolKeys=new ArrayList<>();
    public static final ArrayList<SymbolKey> asciiSymbolKeys=new ArrayList<>();
    public static final ArrayList<SymbolKey> domainKeys=new ArrayList<>();
    public static final ArrayList<SymbolKey> emailSymbolKeys=new ArrayList<>();
    public static final ArrayList<SymbolKey> punctuationKeys=new ArrayList<>();
    public static final ArrayList<SymbolKey> englishSymbolKeys=new ArrayList<>();
    public static final ArrayList<SymbolKey> allSymbolKeys=new ArrayList<>();

    static {
        // Static initializers run in source order, so this block must stay below the array
        // declarations. If it ran earlier, the arrays would still be null here and class loading
        // would fail.
        for (int i = 0; i < symbolsEnUs.length; i++) {
            SymbolKey key=new SymbolKey();
            key.text=symbolsEnUs[i];
            englishSymbolKeys.add(key);
        }
        for(int i=0;i<allSymbols.length;i++) {
            SymbolKey key=new SymbolKey();
            key.text=allSymbols[i];
            allSymbolKeys.add(key);
        }
        for (int i = 0; i < bengaliDigits.length; i++) {
            SymbolKey key=new SymbolKey();
            key.text=bengaliDigits[i];
            bengaliDigitKeys.add(key);
        }
        for (int i = 0; i < bengaliPunctuation.length; i++) {
            SymbolKey key=new SymbolKey();
            key.text=bengaliPunctuation[i];
            bengaliPunctuationKeys.add(key);
        }
        for (int i = 0; i < mathOperators.length; i++) {
            SymbolKey key=new SymbolKey();
            key.text=mathOperators[i];
            mathOperatorKeys.add(key);
        }
        for (int i = 0; i < mathSymbols.length; i++) {
            SymbolKey key=new SymbolKey();
            key.text=mathSymbols[i];
            mathSymbolKeys.add(key);
        }
        for (int i = 0; i < extendedSymbols.length; i++) {
            SymbolKey key=new SymbolKey();
            key.text=extendedSymbols[i];
            extendedSymbolKeys.add(key);
        }
        for (int i = 0; i < asciiSymbols.length; i++) {
            SymbolKey key=new SymbolKey();
            key.text=asciiSymbols[i];
            asciiSymbolKeys.add(key);
        }
        for (int i = 0; i < domainTokens.length; i++) {
            SymbolKey key=new SymbolKey();
            key.text=domainTokens[i];
            domainKeys.add(key);
        }
        for (int i = 0; i < emailSymbols.length; i++) {
            SymbolKey key=new SymbolKey();
            key.text=emailSymbols[i];
            emailSymbolKeys.add(key);
        }
        for (int i = 0; i < punctuationEnUs.length; i++) {
            SymbolKey key=new SymbolKey();
            key.text=punctuationEnUs[i];
            punctuationKeys.add(key);
        }

        ArrayList<String> list=new ArrayList<>();
        list.add("YOUR_APP_ID_1");
        list.add("YOUR_APP_ID_2");
    }

    // Picks the symbol row for the current keyboard mode
    public static ArrayList getSymbolKeys() {
        // LatinIME.P is read once for the null check, but the mode checks below read it again on
        // each comparison.
        KeyboardController keyboardController = LatinIME.P;
        if (keyboardController != null && keyboardController.getKeyboard() != null) {
            // The checks run in order and the first match wins. For example, mode 12 returns
            // domainKeys before any later test is tried.
            if (LatinIME.P.getKeyboard().id.mode == 12) {
                return domainKeys;
            }
            if (LatinIME.P.getKeyboard().id.mode == 11) {
                return emailSymbolKeys;
            }
            // The five codes 0 to 4 share the English punctuation row. The same codes make
            // isSpecialKeyboardMode return true.
            if (LatinIME.P.getKeyboard().id.mode == 0
                    || LatinIME.P.getKeyboard().id.mode == 1
                    || LatinIME.P.getKeyboard().id.mode == 4
                    || LatinIME.P.getKeyboard().id.mode == 3
                    || LatinIME.P.getKeyboard().id.mode == 2) {
                return punctuationKeys;
            }
            // Modes 9 and 14 are also counted by isSpecialKeyboardMode. Modes 8 and 6 further down
            // map to the same list but are not counted there.
            if (LatinIME.P.getKeyboard().id.mode == 9 || LatinIME.P.getKeyboard().id.mode == 14) {
                return bengaliPunctuationKeys;
            }
            if (LatinIME.P.getKeyboard().id.mode == 19) {
                return allSymbolKeys;
            }
            if (LatinIME.P.getKeyboard().id.mode == 17) {
                return extendedSymbolKeys;
            }
            if (LatinIME.P.getKeyboard().id.mode == 5) {
                return mathSymbolKeys;
            }
            if (LatinIME.P.getKeyboard().id.mode == 8) {
                return bengaliPunctuationKeys;
            }
            if (LatinIME.P.getKeyboard().id.mode == 6) {
                return bengaliPunctuationKeys;
            }
            if (LatinIME.P.getKeyboard().id.mode == 18) {
                return extendedSymbolKeys;
            }
            // Fallback for a mode that matches none of the checks above.
            return punctuationKeys;
        }
        // No controller, or it has no keyboard yet.
        return bengaliPunctuationKeys;
    }

    /**
     * Returns false at once when the helper call returns true. Otherwise the result depends only
     * on the stored install time.
     */
    public static boolean canShowAd(Context context) {
        if (android.support.v4.media.session.a_2.f(context)) {
            return false;
        }
        // The preference file is opened with mode 0. When no install time is stored, the value is
        // -1.
        long installTime = context.getSharedPreferences("AdHandlerPref", 0).getLong("app_install_time", -1L);
        // The elapsed milliseconds are truncated to whole days. For example, 90,000,000 ms gives 1
        // day and 3,600,000 ms gives 0 days, and both pass the check.
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installTime) >= 0;
    }

    /**
     * Returns true for the same mode codes for which getSymbolKeys returns punctuationKeys (0 to
     * 4), bengaliPunctuationKeys (9 and 14) or allSymbolKeys (19).
     */
    public static boolean isSpecialKeyboardMode() {
        // Returns false when there is no controller, no keyboard or the keyboard has no id.
        return LatinIME.P != null && LatinIME.P.getKeyboard() != null && LatinIME.P.getKeyboard().id != null &&
                (LatinIME.P.getKeyboard().id.mode == 0
                        || LatinIME.P.getKeyboard().id.mode == 1
                        || LatinIME.P.getKeyboard().id.mode == 4
                        || LatinIME.P.getKeyboard().id.mode == 3
                        || LatinIME.P.getKeyboard().id.mode == 2
                        || LatinIME.P.getKeyboard().id.mode == 9
                        || LatinIME.P.getKeyboard().id.mode == 14
                        || LatinIME.P.getKeyboard().id.mode == 19);
    }

}
