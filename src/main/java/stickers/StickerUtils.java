/*
 * Builds 512×512 sticker images, sends them to the focused app through the input method, and keeps
 * a few keyboard preferences and the banner ad. The three sticker writers (ad drawable, any
 * drawable, rendered text) each write a fixed-name file under the app's files/shared directory.
 * Each picks the file name, compress format and MIME type from the target package: the focused
 * editor's package when LatinIME.currentService has an editor, otherwise the value stored in
 * preferences. commitSticker then wraps that file in a FileProvider URI and commits it to the
 * current input connection, so the name, format and MIME helpers must keep agreeing on the same
 * branch. Static tables hold theme entries, a letter-mirror map used by encodeRoman, a character
 * table used by decodeBengaliGlyphs and a spelling-to-glyph table, while purchase and keyboard
 * state live in one shared preferences file and loadBannerAd caches a single banner view on the
 * application object.
 */
package stickers;

import adconfig.AdFlags;

import android.content.ClipDescription;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.android.inputmethod.latin.LatinIME;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdFlagKey;
import com.google.android.gms.internal.ads.AdFlagKeys;
import com.google.android.gms.internal.ads.AdSwitches;
import com.srctechnosoft.eazytype.bengali.R;
import com.srctechnosoft.eazytype.bengali.free.setup.RemoveAdsActivity;
import com.srctechnosoft.eazytype.bengali.free.utils.AppContext;
import com.srctechnosoft.eazytype.bengali.free.views.MagicTextView;

import adthreads.AdExecutors;

import stickerdata.StickerResource;

import adsize.AdSizes;

import theme.ThemeInfo;

import adview.AdLoadRequest;
import adview.AdLoadTask;
import adview.AdRequestParams;
import adview.BannerAdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly and serves as
 * a holder of helpers and tables.
 */
public abstract class StickerUtils {

    /**
     * Five MIME types. The last is the custom sticker type that getMimeType2 and getAdMimeType
     * return for the prefix branch; the other four are plain image types.
     */
    public static final String[] stickerMimeTypes = {"image/gif", "image/jpeg", "image/jpg", "image/png", "image/webp.wasticker"};

    /**
     * Each ThemeInfo takes an id, a style resource and a display name. The ids run from 0 to 25
     * and each equals its entry's position in the array, so an id can stand for an index only
     * while new themes are appended with the next free id.
     */
    public static final ThemeInfo[] themes = {
            new ThemeInfo(0, R.style.StandardBlackBlue, "Standard Black-Blue"), new ThemeInfo(1, R.style.StandardBlack, "Standard Black"), new ThemeInfo(2, R.style.IndigoBlue, "Indigo Blue"), new ThemeInfo(3, R.style.StandardWhiteGray, "Standard White-Gray"),
            new ThemeInfo(4, R.style.OxfordBlue, "Oxford Blue"), new ThemeInfo(5, R.style.Theme1, "Theme 1"), new ThemeInfo(6, R.style.Theme2, "Theme 2"),
            new ThemeInfo(7, R.style.Theme3, "Theme 3"), new ThemeInfo(8, R.style.Theme4, "Theme 4"), new ThemeInfo(9, R.style.Theme5, "Theme 5"),
            new ThemeInfo(10, R.style.Theme6, "Theme 6"), new ThemeInfo(11, R.style.Theme7, "Theme 7"), new ThemeInfo(12, R.style.Theme8, "Theme 8"),
            new ThemeInfo(13, R.style.Theme9, "Theme 9"), new ThemeInfo(14, R.style.Theme10, "Theme 10"), new ThemeInfo(15, R.style.Theme11, "Theme 11"),
            new ThemeInfo(16, R.style.Theme12, "Theme 12"), new ThemeInfo(17, R.style.Theme13, "Theme 13"), new ThemeInfo(18, R.style.Theme14, "Theme 14"),
            new ThemeInfo(19, R.style.Theme15, "Theme 15"), new ThemeInfo(20, R.style.Theme16, "Theme 16"), new ThemeInfo(21, R.style.Theme17, "Theme 17"),
            new ThemeInfo(22, R.style.Theme18, "Theme 18"), new ThemeInfo(23, R.style.Theme19, "Theme 19"), new ThemeInfo(24, R.style.Theme20, "Theme 20"),
            new ThemeInfo(25, R.style.Theme21, "Theme 21")};

    /**
     * 128 rows of {first, second} characters, laid out as 16 lines of 8. The first elements
     * together cover every code point from U+0980 to U+09FF exactly once. decodeBengaliGlyphs
     * loops over exactly 128 rows, so adding or removing a row also means changing that bound.
     */
    public static final char[][] bengaliGlyphs = new char[][]{
            new char[]{'\u0980', '`'}, new char[]{'\u0990', '%'}, new char[]{'\u09A0', 'u'}, new char[]{'\u09B0', 'v'}, new char[]{'\u09C0', 'D'}, new char[]{'\u09D0', ';'}, new char[]{'\u09E0', '‡'}, new char[]{'\u09F0', '›'},
            new char[]{'\u0981', '1'}, new char[]{'\u0991', '^'}, new char[]{'\u09A1', 'i'}, new char[]{'\u09B1', 'b'}, new char[]{'\u09C1', 'F'}, new char[]{'\u09D1', '\''}, new char[]{'\u09E1', 'ˆ'}, new char[]{'\u09F1', 'œ'},
            new char[]{'\u0982', '2'}, new char[]{'\u0992', '&'}, new char[]{'\u09A2', 'o'}, new char[]{'\u09B2', 'n'}, new char[]{'\u09C2', 'G'}, new char[]{'\u09D2', ','}, new char[]{'\u09E2', '‰'}, new char[]{'\u09F2', 'ž'},
            new char[]{'\u0983', '3'}, new char[]{'\u0993', '*'}, new char[]{'\u09A3', 'p'}, new char[]{'\u09B3', 'm'}, new char[]{'\u09C3', 'H'}, new char[]{'\u09D3', '.'}, new char[]{'\u09E3', 'Š'}, new char[]{'\u09F3', 'Ÿ'},
            new char[]{'\u0984', '4'}, new char[]{'\u0994', '('}, new char[]{'\u09A4', 'a'}, new char[]{'\u09B4', 'Q'}, new char[]{'\u09C4', 'J'}, new char[]{'\u09D4', '/'}, new char[]{'\u09E4', '‹'}, new char[]{'\u09F4', '¢'},
            new char[]{'\u0985', '5'}, new char[]{'\u0995', ')'}, new char[]{'\u09A5', 's'}, new char[]{'\u09B5', 'W'}, new char[]{'\u09C5', 'K'}, new char[]{'\u09D5', '{'}, new char[]{'\u09E5', 'Œ'}, new char[]{'\u09F5', '£'},
            new char[]{'\u0986', '6'}, new char[]{'\u0996', '_'}, new char[]{'\u09A6', 'd'}, new char[]{'\u09B6', 'E'}, new char[]{'\u09C6', 'L'}, new char[]{'\u09D6', '}'}, new char[]{'\u09E6', 'Ž'}, new char[]{'\u09F6', '¤'},
            new char[]{'\u0987', '7'}, new char[]{'\u0997', 'þ'}, new char[]{'\u09A7', 'f'}, new char[]{'\u09B7', 'R'}, new char[]{'\u09C7', 'Z'}, new char[]{'\u09D7', ':'}, new char[]{'\u09E7', '‘'}, new char[]{'\u09F7', '¥'},
            new char[]{'\u0988', '8'}, new char[]{'\u0998', '+'}, new char[]{'\u09A8', 'g'}, new char[]{'\u09B8', 'T'}, new char[]{'\u09C8', 'X'}, new char[]{'\u09D8', '"'}, new char[]{'\u09E8', '“'}, new char[]{'\u09F8', '§'},
            new char[]{'\u0989', '9'}, new char[]{'\u0999', '='}, new char[]{'\u09A9', 'h'}, new char[]{'\u09B9', 'Y'}, new char[]{'\u09C9', 'C'}, new char[]{'\u09D9', '<'}, new char[]{'\u09E9', '”'}, new char[]{'\u09F9', '©'},
            new char[]{'\u098A', '0'}, new char[]{'\u099A', 'q'}, new char[]{'\u09AA', 'j'}, new char[]{'\u09BA', 'U'}, new char[]{'\u09CA', 'V'}, new char[]{'\u09DA', '>'}, new char[]{'\u09EA', '•'}, new char[]{'\u09FA', 'ª'},
            new char[]{'\u098B', '~'}, new char[]{'\u099B', 'w'}, new char[]{'\u09AB', 'k'}, new char[]{'\u09BB', 'I'}, new char[]{'\u09CB', 'B'}, new char[]{'\u09DB', '€'}, new char[]{'\u09EB', '–'}, new char[]{'\u09FB', '«'},
            new char[]{'\u098C', '!'}, new char[]{'\u099C', 'e'}, new char[]{'\u09AC', 'l'}, new char[]{'\u09BC', 'O'}, new char[]{'\u09CC', 'N'}, new char[]{'\u09DC', 'ƒ'}, new char[]{'\u09EC', '—'}, new char[]{'\u09FC', '¬'},
            new char[]{'\u098D', '@'}, new char[]{'\u099D', 'r'}, new char[]{'\u09AD', 'z'}, new char[]{'\u09BD', 'P'}, new char[]{'\u09CD', 'M'}, new char[]{'\u09DD', '„'}, new char[]{'\u09ED', '˜'}, new char[]{'\u09FD', '®'},
            new char[]{'\u098E', '#'}, new char[]{'\u099E', 't'}, new char[]{'\u09AE', 'x'}, new char[]{'\u09BE', 'A'}, new char[]{'\u09CE', '['}, new char[]{'\u09DE', '…'}, new char[]{'\u09EE', '™'}, new char[]{'\u09FE', '°'},
            new char[]{'\u098F', '$'}, new char[]{'\u099F', 'y'}, new char[]{'\u09AF', 'c'}, new char[]{'\u09BF', 'S'}, new char[]{'\u09CF', ']'}, new char[]{'\u09DF', '†'}, new char[]{'\u09EF', 'š'}, new char[]{'\u09FF', '±'}
    };

    /**
     * 26 pairs that map each lowercase letter to its mirror in the alphabet (a to z, b to y, and
     * so on up to z to a), so the map is its own inverse. encodeRoman and decodeRoman both loop
     * over exactly 26 rows.
     */
    public static final char[][] romanMap = new char[][]{
            new char[]{'a', 'z'}, new char[]{'b', 'y'}, new char[]{'c', 'x'}, new char[]{'d', 'w'}, new char[]{'e', 'v'}, new char[]{'f', 'u'}, new char[]{'g', 't'},
            new char[]{'h', 's'}, new char[]{'i', 'r'}, new char[]{'j', 'q'}, new char[]{'k', 'p'}, new char[]{'l', 'o'}, new char[]{'m', 'n'}, new char[]{'n', 'm'},
            new char[]{'o', 'l'}, new char[]{'p', 'k'}, new char[]{'q', 'j'}, new char[]{'r', 'i'}, new char[]{'s', 'h'}, new char[]{'t', 'g'}, new char[]{'u', 'f'},
            new char[]{'v', 'e'}, new char[]{'w', 'd'}, new char[]{'x', 'c'}, new char[]{'y', 'b'}, new char[]{'z', 'a'}
    };

    public static final Object[][] glyphMap = new Object[][]{
            new Object[]{new String[]{"hri", "hir", "hr"}, "\u246a"}, new Object[]{new String[]{"tri", "tir", "tiri"}, "\u275b"}, new Object[]{new String[]{"tir", "tr"}, "\u275c"}, new Object[]{new String[]{"tir", "tr"}, "\u2468"},
            new Object[]{new String[]{"tri", "tir", "tiri"}, "\u2469"}, new Object[]{new String[]{"\u00ca\u00ca", "\u00ca\u00d8", "\u00d8"}, "\u225b"}, new Object[]{new String[]{"\u00ca\u00ca", "\u00ca\u00d8", "\u00d8"}, "\u10e6"},
            new Object[]{new String[]{"x", "k\u00c8", "\u00d8", "ks"}, "\u03c5"}, new Object[]{new String[]{"dy", "\u00c5y"}, "\u2765"}, new Object[]{new String[]{"n", "m", ""}, "\u00bb"},
            new Object[]{new String[]{"a"}, "\u0192"}, new Object[]{new String[]{"aa", "a"}, "\u00e1"}, new Object[]{new String[]{"i"}, "\u00ed"}, new Object[]{new String[]{"i", "ee"}, "\u00fa"},
            new Object[]{new String[]{"u"}, "\u017e"}, new Object[]{new String[]{"u", "oo"}, "\u00d1"}, new Object[]{new String[]{"e"}, "\u00aa"}, new Object[]{new String[]{"e", "ei", "ai"}, "\u00ba"},
            new Object[]{new String[]{"o"}, "\u00bf"}, new Object[]{new String[]{"o", "ow", "au", "ou", "ao"}, "\u00ae"}, new Object[]{new String[]{"y"}, "\u00ac"}, new Object[]{new String[]{"ai", "i"}, "\u00bd"},
            new Object[]{new String[]{"ai", "aai", "aee", "aaee", "i", "ee"}, "\u00bc"}, new Object[]{new String[]{"au", "u", "aau"}, "\u00a1"}, new Object[]{new String[]{"au", "aau", "aoo", "aaoo", "u", "oo"}, "\u00ab"},
            new Object[]{new String[]{"ae", "aae", "e"}, "\u00bb"}, new Object[]{new String[]{"aai", "aaei", "aaai", "aei", "ai", "ei"}, "\u2591"}, new Object[]{new String[]{"ao", "aao", "o"}, "\u2592"},
            new Object[]{new String[]{"aau", "aaau", "aao", "aaao", "aou", "aaou", "au", "ao", "ou"}, "\u2593"}, new Object[]{new String[]{"ai", "i", "aai", "aani"}, "\u271e"},
            new Object[]{new String[]{"ai", "aai", "aee", "aaee", "i", "ee", "aani", "aee", "aanee", "ni", "nee"}, "\u271f"}, new Object[]{new String[]{"au", "u", "aau", "nu", "aanu"}, "\u2720"},
            new Object[]{new String[]{"au", "aau", "aoo", "aaoo", "u", "oo", "aanu", "aanoo", "nu", "noo"}, "\u2756"}, new Object[]{new String[]{"ae", "aae", "e", "ne", "aane"}, "\u00d7"},
            new Object[]{new String[]{"aai", "aaei", "aaai", "aei", "ai", "ei", "aani", "aanei", "aanai", "nei", "nai", "nei"}, "\u2a33"}, new Object[]{new String[]{"ao", "aao", "o", "aano", "no"}, "\u2a3b"},
            new Object[]{new String[]{"aau", "aaau", "aao", "aaao", "aou", "aaou", "au", "ao", "ou", "aanu", "aanau", "aano", "aanao", "aanou", "nau", "nao", "nou"}, "\u2625"},
            new Object[]{new String[]{"ia", "i"}, "\u219d"}, new Object[]{new String[]{"ia", "iaa"}, "\u2502"}, new Object[]{new String[]{"ii", "i"}, "\u2524"}, new Object[]{new String[]{"ii", "iee", "i", "ee"}, "\u2563"},
            new Object[]{new String[]{"iu"}, "\u2551"}, new Object[]{new String[]{"iu", "ioo"}, "\u2557"}, new Object[]{new String[]{"ie"}, "\u255d"}, new Object[]{new String[]{"iai", "iei", "ie"}, "\u00a2"},
            new Object[]{new String[]{"io"}, "\u00a5"}, new Object[]{new String[]{"iau", "io", "iao", "iou"}, "\u2510"}, new Object[]{new String[]{"ia", "i", "eea", "ee"}, "\u219e"}, new Object[]{new String[]{"ia", "iaa", "eea", "eeaa"}, "\u2514"},
            new Object[]{new String[]{"ii", "i", "eei", "ee"}, "\u2534"}, new Object[]{new String[]{"ii", "iee", "i", "ee"}, "\u252c"}, new Object[]{new String[]{"iu", "eeu"}, "\u251c"}, new Object[]{new String[]{"iu", "ioo", "eeu", "eeoo"}, "\u2500"},
            new Object[]{new String[]{"ie", "eee"}, "\u253c"}, new Object[]{new String[]{"iai", "iei", "ie", "eeai", "eeei", "eee"}, "["}, new Object[]{new String[]{"io", "eeo"}, "\\"},
            new Object[]{new String[]{"iau", "io", "iao", "iou", "eeau", "eeo", "eeao", "eeou"}, "]"}, new Object[]{new String[]{"ua", "u"}, "\u219f"}, new Object[]{new String[]{"ua", "uaa"}, "^"},
            new Object[]{new String[]{"ui"}, "_"}, new Object[]{new String[]{"ui", "uee"}, "!"}, new Object[]{new String[]{"uu"}, "\u201d"}, new Object[]{new String[]{"uu", "uoo"}, "#"},
            new Object[]{new String[]{"ue"}, "$"}, new Object[]{new String[]{"uai", "uei", "ue"}, "%"}, new Object[]{new String[]{"uo"}, "&"},
            new Object[]{new String[]{"uau", "uo", "uao", "uou", "ooau", "ooo", "uao", "ooou"}, "\u2019"}, new Object[]{new String[]{"ua", "u", "ooa", "oo"}, "\u21a0"},
            new Object[]{new String[]{"ua", "uaa", "ooa", "ooaa"}, "("}, new Object[]{new String[]{"ui"}, ")"}, new Object[]{new String[]{"ui", "uee"}, "*"}, new Object[]{new String[]{"uu"}, "+"},
            new Object[]{new String[]{"uu", "uoo"}, ","}, new Object[]{new String[]{"ue"}, "-"}, new Object[]{new String[]{"uai", "uei", "ue"}, "/"}, new Object[]{new String[]{"uo"}, ":"},
            new Object[]{new String[]{"uau", "uo", "uao", "uou", "ooau", "ooo", "ooao", "ooou"}, ";"}, new Object[]{new String[]{"oa", "o"}, "\u21a1"}, new Object[]{new String[]{"oa", "oaa"}, "\u02c2"},
            new Object[]{new String[]{"oi"}, "="}, new Object[]{new String[]{"oi", "oee"}, "\u02c3"}, new Object[]{new String[]{"ou"}, "?"}, new Object[]{new String[]{"ou", "ooo"}, "@"},
            new Object[]{new String[]{"oe"}, "\u00e3"}, new Object[]{new String[]{"oai", "oei", "oe"}, "\u255a"}, new Object[]{new String[]{"oo"}, "\u2554"}, new Object[]{new String[]{"oau", "oo", "oao", "oou"}, "\u2569"},
            new Object[]{new String[]{"oa", "o", "aoa", "ao", "oua", "ou", "aua", "au"}, "\u219a"}, new Object[]{new String[]{"oa", "oaa", "aoa", "aoaa", "ouaa", "oua", "auaa", "aua"}, "\u2566"},
            new Object[]{new String[]{"oi", "aui", "aoi", "oui"}, "\u2560"}, new Object[]{new String[]{"oi", "aui", "aoi", "oui", "oee", "auee", "aoee", "ouee"}, "\u2550"},
            new Object[]{new String[]{"ou", "aou", "ouu"}, "\u256c"}, new Object[]{new String[]{"ou", "auu", "aou", "ooo", "ouu", "auoo", "aooo", "ouoo"}, "\u00a4"},
            new Object[]{new String[]{"oe", "aoe", "oue"}, "\u00f0"}, new Object[]{new String[]{"oai", "oei", "oe"}, "\u00d0"}, new Object[]{new String[]{"oo", "aoo", "ouo", "auo"}, "\u0131"},
            new Object[]{new String[]{"oau", "oo", "oao", "oou", "auau", "auo", "auao", "auou", "aoau", "aoo", "aoao", "auou", "ouau", "ouo", "ouao", "ouou"}, "\u2518"},
            new Object[]{new String[]{"ea", "e"}, "\u219b"}, new Object[]{new String[]{"ea", "eaa"}, "\u250c"}, new Object[]{new String[]{"ei"}, "\u2588"}, new Object[]{new String[]{"ei", "eee"}, "\u2584"},
            new Object[]{new String[]{"eu"}, "\u00a6"}, new Object[]{new String[]{"eu", "eoo"}, "\u2580"}, new Object[]{new String[]{"ee"}, "\u00d3"}, new Object[]{new String[]{"eai", "eei", "ee"}, "\u00df"},
            new Object[]{new String[]{"eo"}, "\u00d4"}, new Object[]{new String[]{"eo", "eau", "eao", "eou"}, "\u00d2"}, new Object[]{new String[]{"ea", "e", "eia", "ei", "aia", "ai"}, "\u219c"},
            new Object[]{new String[]{"ea", "eaa", "eia", "eiaa", "aia", "aiaa"}, "\u00f5"}, new Object[]{new String[]{"eii", "aii"}, "\u00d5"}, new Object[]{new String[]{"ei", "eee", "aii", "aiee", "eii", "eiee"}, "\u00b5"},
            new Object[]{new String[]{"eiu", "aiu"}, "\u00fe"}, new Object[]{new String[]{"eu", "eoo", "eiu", "eioo", "aiu", "aioo"}, "\u00de"}, new Object[]{new String[]{"ee", "aie", "eie", "aiai", "aiei", "aie", "eiai", "eiei", "eie"}, "\u00da"},
            new Object[]{new String[]{"eai", "eei", "ee", "eiai", "eiei", "eie", "aiai", "aiei", "aie"}, "\u00db"}, new Object[]{new String[]{"eo", "eio", "aio"}, "\u00d9"},
            new Object[]{new String[]{"eau", "eo", "eao", "eou", "eiau", "eio", "eiao", "eiou", "aiau", "aio", "aiao", "aiou"}, "\u00fd"}, new Object[]{new String[]{"ae", "aai", "yai", "aayai", "aayei", "aaye"}, "\u00dd"},
            new Object[]{new String[]{"ae", "aae", "ye", "aaye"}, "\u00af"}, new Object[]{new String[]{"ai", "aai", "yi", "aayi"}, "\u00b4"}, new Object[]{new String[]{"ai", "aai", "aee", "aaee", "yi", "yee", "aayi", "aayee"}, "\u00ad"},
            new Object[]{new String[]{"ia", "iy", "yaa"}, "\u00b1"}, new Object[]{new String[]{"iu", "iyu"}, "\u2017"}, new Object[]{new String[]{"iu", "ioo", "iyu", "iyoo"}, "\u00be"},
            new Object[]{new String[]{"ie", "iye"}, "\u00b6"}, new Object[]{new String[]{"ie", "iyai", "iyei", "iye"}, "\u00a7"}, new Object[]{new String[]{"io", "iyo"}, "\u00f7"},
            new Object[]{new String[]{"io", "iyo", "iyau", "iyao", "iyou"}, "\u00b8"}, new Object[]{new String[]{"ia", "eea", "iyaa", "eeyaa", "iy", "eey"}, "\u00b0"},
            new Object[]{new String[]{"ii", "eei", "ee", "iyi", "eeyi"}, "\u00a8"}, new Object[]{new String[]{"ii", "iee", "eei", "eeee", "ee", "iyi", "eeyi", "iyee", "eeyee"}, "\u00b7"},
            new Object[]{new String[]{"iu", "eeu", "iyu", "eeyu"}, "\u00b9"}, new Object[]{new String[]{"iu", "ioo", "eeu", "eeoo", "iyu", "eeyu", "iyoo", "eeyoo"}, "\u00b3"},
            new Object[]{new String[]{"ie", "eee", "ee", "iye", "eeye"}, "\u00b2"}, new Object[]{new String[]{"ie", "iye", "iyai", "yei"}, "\u25a0"},
            new Object[]{new String[]{"io", "eeo", "iyo", "iyau", "iyau", "iyao", "iyou"}, "\u03b1"}, new Object[]{new String[]{"io", "iau", "iao", "iou", "eeo", "eeau", "eeao", "eeou", "iyo", "iyau", "iyao", "iyou", "eeyo", "eeyau", "eeyao", "eeyou"}, "\u03b1"},
            new Object[]{new String[]{"i", "ee", "yi", "yee"}, "\u03b2"}, new Object[]{new String[]{"i", "yi"}, "\u03b3"}, new Object[]{new String[]{"ua", "unw", "uw", "uaa", "unwaa", "uwaa"}, "\u25b5"},
            new Object[]{new String[]{"ua", "unw", "uw", "uaa", "unwaa", "uwaa"}, "\u25b7"}, new Object[]{new String[]{"ua", "unw", "uw", "uaa", "unwaa", "uwaa"}, "\u25ba"},
            new Object[]{new String[]{"ua", "unw", "uw", "uaa", "unwaa", "uwaa"}, "\u25bb"}, new Object[]{new String[]{"ua", "uw", "uaa", "uwaa"}, "\u25bc"}, new Object[]{new String[]{"ua", "uw", "unw"}, "\u25bd"},
            new Object[]{new String[]{"ua", "uw", "unw"}, "\u25be"}, new Object[]{new String[]{"ua", "uw", "unw"}, "\u25bf"}, new Object[]{new String[]{"ua", "uw", "unw"}, "\u25c1"},
            new Object[]{new String[]{"ua", "uw", "unw"}, "\u25c4"}, new Object[]{new String[]{"ua", "unw", "uw", "uaa", "unwaa", "uwaa"}, "\u16ed"}, new Object[]{new String[]{"ua", "uaa", "unw", "uw", "unwaa", "uwaa"}, "\u2629"},
            new Object[]{new String[]{"ua", "unw", "uw"}, "\u2663"}, new Object[]{new String[]{"ua", "unw", "uw"}, "\u2725"}, new Object[]{new String[]{"ua", "uw", "uaa", "uwaa"}, "\u2573"},
            new Object[]{new String[]{"jua", "jw", "juaa", "jwaa"}, "\u2613"}, new Object[]{new String[]{"jua", "jw"}, "\u2628"}, new Object[]{new String[]{"ao", "w", "w", "no", "nw", "nw"}, "\u271b"},
            new Object[]{new String[]{"ao", "w", "w", "no", "nw", "nw"}, "\u271c"}, new Object[]{new String[]{"ao", "aao", "w", "aaw", "no", "aano", "nw", "aanw"}, "\u2670"},
            new Object[]{new String[]{"ao", "aao", "w", "aaw", "no", "aano", "nw", "aanw"}, "\u2671"}, new Object[]{new String[]{"ao", "aao", "w", "aaw", "no", "aano", "nw", "aanw"}, "\u2719"},
            new Object[]{new String[]{"ao", "aao", "w", "aaw", "no", "aano", "nw", "aanw"}, "\u271a"}, new Object[]{new String[]{"ao", "w"}, "\u21a3"}, new Object[]{new String[]{"ao", "aao", "w", "aaw"}, "\u21a4"},
            new Object[]{new String[]{"ao", "aao", "w", "aaw"}, "\u21a5"}, new Object[]{new String[]{"ua", "uaa", "uw", "uwaa"}, "\u03b4"}, new Object[]{new String[]{"ua", "uaa", "uw", "uwaa", "ooa", "ooaa", "oow", "oowaa"}, "\u03b5"},
            new Object[]{new String[]{"oa", "oaa", "ow", "owaa"}, "\u03b6"}, new Object[]{new String[]{"oa", "oaa", "ow", "owaa", "aoa", "aoaa", "aow", "aowaa", "aua", "aoaa", "auw", "auwaa", "oua", "ouaa", "ouw", "ouwaa"}, "\u03b7"},
            new Object[]{new String[]{"ua", "uaa", "uw", "uwaa"}, "\u03b8"}, new Object[]{new String[]{"ua", "uaa", "uw", "uwaa", "ooa", "ooaa", "oow", "oowaa"}, "\u03b9"}, new Object[]{new String[]{"oa", "oaa", "ow", "owaa"}, "\u03ba"},
            new Object[]{new String[]{"oa", "oaa", "ow", "owaa", "aoa", "aoaa", "aow", "aowaa", "aua", "aoaa", "auw", "auwaa", "oua", "ouaa", "ouw", "ouwaa"}, "\u03bb"},
            new Object[]{new String[]{"ua", "uw"}, "\u2724"}, new Object[]{new String[]{"ua", "uw", "ooa", "oow"}, "\u2a37"}, new Object[]{new String[]{"oa", "uw"}, "\u2a36"},
            new Object[]{new String[]{"oa", "uw", "ao", "aow", "au", "auw", "ou", "ouw"}, "\u25b0"}, new Object[]{new String[]{"ua", "uw"}, "\u25b1"}, new Object[]{new String[]{"ua", "uw", "ooa", "oow"}, "\u25b2"},
            new Object[]{new String[]{"oa", "ow"}, "\u25b3"}, new Object[]{new String[]{"oa", "ow", "ao", "aow", "au", "auw", "ou", "ouw"}, "\u25b4"}, new Object[]{new String[]{"np", "mp", "p"}, "\u03bc"},
            new Object[]{new String[]{"nf", "mf", "f"}, "\u03bd"}, new Object[]{new String[]{"nw", "mw", "w"}, "\u03be"}, new Object[]{new String[]{"n\u00c7", "m\u00c7", "\u00c7"}, "\u03bf"}, new Object[]{new String[]{"nw", "mw", "w"}, "\u03c0"},
            new Object[]{new String[]{"nm", "mm", "m"}, "\u03c1"}, new Object[]{new String[]{"\u00c0", "\u00ca", "kh", "ch"}, "\u03c7"}, new Object[]{new String[]{"\u00c2", "gh"}, "\u03c8"}, new Object[]{new String[]{"\u00d8", "\u00cah"}, "\u03c9"},
            new Object[]{new String[]{"\u00c3", "jh"}, "\u03ca"}, new Object[]{new String[]{"\u00c4", "th"}, "\u03cb"}, new Object[]{new String[]{"\u00c5", "dh"}, "\u03cc"}, new Object[]{new String[]{"\u00c4", "th"}, "\u03cd"},
            new Object[]{new String[]{"\u00c5", "dh"}, "\u03ce"}, new Object[]{new String[]{"\u00c6", "ph"}, "\u03cf"}, new Object[]{new String[]{"\u00c7", "wh"}, "\u03d0"}, new Object[]{new String[]{"\u00c9", "rh"}, "\u03d1"},
            new Object[]{new String[]{"wh", "\u00c7"}, "\u03d2"}, new Object[]{new String[]{"\u00c8", "sh"}, "\u03d4"}, new Object[]{new String[]{"\u00c0", "\u00ca", "kh"}, "\u03d5"}, new Object[]{new String[]{"\u00c2", "gh"}, "\u03d6"},
            new Object[]{new String[]{"\u00c3", "jh"}, "\u03d8"}, new Object[]{new String[]{"\u00c0", "\u00ca", "kh", "ch", "c", "k"}, "\u201e"}, new Object[]{new String[]{"\u00c2", "gh", "g"}, "\u275d"},
            new Object[]{new String[]{"\u00d8", "\u00cah", "\u00ca"}, "\u275e"}, new Object[]{new String[]{"\u00d8", "\u00cah"}, "\u2e42"}, new Object[]{new String[]{"\u00c3", "jh", "j"}, "\u301d"},
            new Object[]{new String[]{"\u00c4", "th", "t"}, "\u301e"}, new Object[]{new String[]{"\u00c5", "dh", "d"}, "\u301f"}, new Object[]{new String[]{"\u00c4", "th", "t"}, "\uff02"},
            new Object[]{new String[]{"\u00c5", "dh", "d"}, "\u201a"}, new Object[]{new String[]{"\u00c6", "ph", "p"}, "\u2018"}, new Object[]{new String[]{"\u00c7", "wh", "w"}, "\u201b"},
            new Object[]{new String[]{"\u00c9", "rh", "r"}, "\u2460"}, new Object[]{new String[]{"\u00c7", "wh", "w"}, "\u2461"}, new Object[]{new String[]{"\u00c8", "sh", "s"}, "\u2462"},
            new Object[]{new String[]{"\u00c8", "sh", "s"}, "\u2466"}, new Object[]{new String[]{"\u00c8", "sh", "s"}, "\u2467"}, new Object[]{new String[]{"\u00c0", "\u00ca", "kh", "k"}, "\u2463"},
            new Object[]{new String[]{"\u00c2", "gh", "g"}, "\u2464"}, new Object[]{new String[]{"\u00c3", "jh", "j"}, "\u2465"}, new Object[]{new String[]{"\u00c5", "dh", "rh"}, "\u03c2"},
            new Object[]{new String[]{"\u00c5", "dh", "rh"}, "\u03c3"}, new Object[]{new String[]{"jy", "gy"}, "\u03c4"}, new Object[]{new String[]{"j"}, "\u2742"}, new Object[]{new String[]{"\u00c0"}, "\u2606"},
            new Object[]{new String[]{"g", "\u00c2"}, "\u2739"}, new Object[]{new String[]{""}, "\u0980"}, new Object[]{new String[]{"n", ""}, "\u0981"}, new Object[]{new String[]{"n", ""}, "\u0982"},
            new Object[]{new String[]{"", "h"}, "\u0983"}, new Object[]{new String[]{"a"}, "\u0984"}, new Object[]{new String[]{""}, "\u0985"}, new Object[]{new String[]{"aa", ""}, "\u0986"},
            new Object[]{new String[]{"i"}, "\u0987"}, new Object[]{new String[]{"i", "ee", "ai", "aee"}, "\u0988"}, new Object[]{new String[]{"u"}, "\u0989"}, new Object[]{new String[]{"oo", "u"}, "\u098a"},
            new Object[]{new String[]{"ri", "r"}, "\u098b"}, new Object[]{new String[]{""}, "\u098c"}, new Object[]{new String[]{"e"}, "\u098d"}, new Object[]{new String[]{"e"}, "\u098e"},
            new Object[]{new String[]{"e"}, "\u098f"}, new Object[]{new String[]{"ai", "ei", "e"}, "\u0990"}, new Object[]{new String[]{"o", "au"}, "\u0991"}, new Object[]{new String[]{"o"}, "\u0992"},
            new Object[]{new String[]{"o"}, "\u0993"}, new Object[]{new String[]{"au", "ow", "ou", "ao", "o"}, "\u0994"}, new Object[]{new String[]{"k"}, "\u0995"}, new Object[]{new String[]{"\u00c0"}, "\u0996"},
            new Object[]{new String[]{"g"}, "\u0997"}, new Object[]{new String[]{"\u00c2"}, "\u0998"}, new Object[]{new String[]{""}, "\u0999"}, new Object[]{new String[]{"\u00ca"}, "\u099a"},
            new Object[]{new String[]{"\u00d8"}, "\u099b"}, new Object[]{new String[]{"j"}, "\u099c"}, new Object[]{new String[]{"\u00c3"}, "\u099d"}, new Object[]{new String[]{"t"}, "\u099f"},
            new Object[]{new String[]{"\u00c4"}, "\u09a0"}, new Object[]{new String[]{"d"}, "\u09a1"}, new Object[]{new String[]{"\u00c5"}, "\u09a2"}, new Object[]{new String[]{"n", "d"}, "\u09a3"},
            new Object[]{new String[]{"t"}, "\u09a4"}, new Object[]{new String[]{"\u00c4"}, "\u09a5"}, new Object[]{new String[]{"d"}, "\u09a6"}, new Object[]{new String[]{"\u00c5"}, "\u09a7"},
            new Object[]{new String[]{"n"}, "\u09a8"}, new Object[]{new String[]{""}, "\u09a9"}, new Object[]{new String[]{"p"}, "\u09aa"}, new Object[]{new String[]{"f", "\u00c6"}, "\u09ab"},
            new Object[]{new String[]{"w"}, "\u09ac"}, new Object[]{new String[]{"\u00c7"}, "\u09ad"}, new Object[]{new String[]{"m"}, "\u09ae"}, new Object[]{new String[]{"y", "ai"}, "\u09af"},
            new Object[]{new String[]{"r"}, "\u09b0"}, new Object[]{new String[]{"r"}, "\u09b1"}, new Object[]{new String[]{"l"}, "\u09b2"}, new Object[]{new String[]{"l"}, "\u09b3"},
            new Object[]{new String[]{"l"}, "\u09b4"}, new Object[]{new String[]{"w"}, "\u09b5"}, new Object[]{new String[]{"\u00c8", "s"}, "\u09b6"}, new Object[]{new String[]{"\u00c8", "s"}, "\u09b7"},
            new Object[]{new String[]{"s"}, "\u09b8"}, new Object[]{new String[]{"h"}, "\u09b9"}, new Object[]{new String[]{""}, "\u09ba"}, new Object[]{new String[]{""}, "\u09bb"},
            new Object[]{new String[]{""}, "\u09bc"}, new Object[]{new String[]{""}, "\u09bd"}, new Object[]{new String[]{"aa", ""}, "\u09be"}, new Object[]{new String[]{"i"}, "\u09bf"},
            new Object[]{new String[]{"i", "ee"}, "\u09c0"}, new Object[]{new String[]{"u"}, "\u09c1"}, new Object[]{new String[]{"oo", "u"}, "\u09c2"}, new Object[]{new String[]{"ri", "ir", "r"}, "\u09c3"},
            new Object[]{new String[]{""}, "\u09c4"}, new Object[]{new String[]{""}, "\u09c5"}, new Object[]{new String[]{""}, "\u09c6"}, new Object[]{new String[]{"e"}, "\u09c7"},
            new Object[]{new String[]{"ai", "ei"}, "\u09c8"}, new Object[]{new String[]{"o", "au"}, "\u09c9"}, new Object[]{new String[]{""}, "\u09ca"}, new Object[]{new String[]{"o"}, "\u09cb"},
            new Object[]{new String[]{"au", "ow", "ou", "ao", "o"}, "\u09cc"}, new Object[]{new String[]{""}, "\u09cd"}, new Object[]{new String[]{""}, "\u09ce"}, new Object[]{new String[]{""}, "\u09cf"},
            new Object[]{new String[]{"om"}, "\u09d0"}, new Object[]{new String[]{""}, "\u09d1"}, new Object[]{new String[]{""}, "\u09d2"}, new Object[]{new String[]{""}, "\u09d3"},
            new Object[]{new String[]{""}, "\u09d4"}, new Object[]{new String[]{""}, "\u09d5"}, new Object[]{new String[]{""}, "\u09d7"}, new Object[]{new String[]{"k"}, "\u09d8"},
            new Object[]{new String[]{"\u00c0"}, "\u09d9"}, new Object[]{new String[]{"g", "\u00c2"}, "\u09da"}, new Object[]{new String[]{"j"}, "\u09db"}, new Object[]{new String[]{"\u00c5", "\u00c9", "d", "r"}, "\u09dc"},
            new Object[]{new String[]{"\u00c5", "\u00c9", "d"}, "\u09dd"}, new Object[]{new String[]{"f", "\u00c6"}, "\u09de"}, new Object[]{new String[]{"y", "ia"}, "\u09df"}, new Object[]{new String[]{"", "n"}, "\u099e"},
            new Object[]{new String[]{""}, "\u09e0"}, new Object[]{new String[]{""}, "\u09e1"}, new Object[]{new String[]{""}, "\u09e2"}, new Object[]{new String[]{""}, "\u09e3"},
            new Object[]{new String[]{""}, "\u09e4"}, new Object[]{new String[]{""}, "\u09e5"}, new Object[]{new String[]{""}, "\u09e6"}, new Object[]{new String[]{""}, "\u09e7"},
            new Object[]{new String[]{""}, "\u09e8"}, new Object[]{new String[]{""}, "\u09e9"}, new Object[]{new String[]{""}, "\u09ea"}, new Object[]{new String[]{""}, "\u09eb"},
            new Object[]{new String[]{""}, "\u09ec"}, new Object[]{new String[]{""}, "\u09ed"}, new Object[]{new String[]{""}, "\u09ee"}, new Object[]{new String[]{""}, "\u09ef"},
            new Object[]{new String[]{""}, "\u09f0"}, new Object[]{new String[]{""}, "\u09f1"}, new Object[]{new String[]{""}, "\u09f2"}, new Object[]{new String[]{""}, "\u09f3"},
            new Object[]{new String[]{""}, "\u09f4"}, new Object[]{new String[]{""}, "\u09f5"}, new Object[]{new String[]{""}, "\u09f6"}, new Object[]{new String[]{""}, "\u09f7"},
            new Object[]{new String[]{""}, "\u09f8"}, new Object[]{new String[]{""}, "\u09f9"}, new Object[]{new String[]{""}, "\u09fa"}, new Object[]{new String[]{""}, "\u09fb"},
            new Object[]{new String[]{""}, "\u09fc"}, new Object[]{new String[]{""}, "\u09fd"}, new Object[]{new String[]{""}, "\u09fe"}, new Object[]{new String[]{""}, "\u09ff"}
    };

    /**
     * A null stream, which is what callers hold when opening the file failed, is skipped. An
     * IOException from close is dropped, so the method can run in a finally block without
     * replacing an exception already being handled.
     */
    public static void closeQuietly(FileOutputStream outputStream) {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
        }
    }


    /**
     * Draws the ad_sticker drawable, scaled and centered, into a 512×512 transparent bitmap and
     * writes it under a fixed name in files/shared, then returns that file. The name and compress
     * format come from the target package by the same rule as getAdCompressFormat. Each call
     * overwrites the same file, so a previous ad sticker must have been sent before the next call.
     * Only file creation lets an IOException out; errors while writing are printed, and the file
     * is still returned, possibly empty or holding an older image.
     */
    public static File createAdStickerFile(ContextWrapper context) throws IOException {
        File stickerFile;
        File sharedDirectory = new File(context.getFilesDir(), "shared");
        // mkdirs returns false when the directory already exists; the result is not checked, and a
        // real failure shows up later at createNewFile.
        sharedDirectory.mkdirs();


        // The stored package is only a fallback; an active editor's packageName replaces it just
        // below.
        String targetApppackage = getTargetAppPackage(context);

        if (LatinIME.currentService != null) {
            EditorInfo currentInputEditorInfo = LatinIME.currentService.getCurrentInputEditorInfo();
            if (currentInputEditorInfo != null) {
                targetApppackage = currentInputEditorInfo.packageName;
            }
        }

        // Appends to the shared AppContext.debugLog. Every target-package helper in this class
        // does the same, adding one or two lines per call.
        AppContext.debugLog.append(("target package " + "StickersUtilsForAd getStickerFileName()" + " : " + targetApppackage + "\n"));


        // This is a prefix test, so any package that begins with these characters takes the first
        // branch. It is the same test as getAdCompressFormat and getAdMimeType, so the .webp name
        // goes with WEBP output and the sticker MIME type, and the other branch pairs .png with
        // PNG and image/png.
        if (targetApppackage.startsWith("com.whatsapp")) {
            AppContext.debugLog.append("Sticker File Name : " + "sticker_picture_ad.webp" + "\n");

            stickerFile = new File(sharedDirectory, "sticker_picture_ad.webp");
        } else {

            AppContext.debugLog.append("Sticker File Name : " + "sticker_picture_ad.png" + "\n");
            stickerFile = new File(sharedDirectory, "sticker_picture_ad.png");
        }


        try {
            // the result of this path check is not used
            if (!stickerFile.getCanonicalPath().contains(".webp")) {
                if (!stickerFile.getCanonicalPath().contains("sticker_picture")) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An existing file is left in place; the FileOutputStream below truncates it before
        // writing.
        if (!stickerFile.exists()) {

            stickerFile.createNewFile();
        }

        // decodeResource scales the drawable for the device density, so the pixel size depends on
        // the device as well as the asset. The fit below works from whatever size comes back.
        Bitmap sticker = BitmapFactory.decodeResource(context.getResources(), R.drawable.ad_sticker);

        int width;
        int height;
        float origWidth = sticker.getWidth();
        float maxSize = 512;
        // fit the longer side to 512 and keep the aspect ratio
        if (origWidth / maxSize >= sticker.getHeight() / maxSize) {
            // Worked example: a 1024×768 bitmap gives 2.0 ≥ 1.5, so width becomes 512 and height
            // 512/1024*768 = 384. The division runs in float, and the int cast then truncates.
            // Square images also take this branch.
            height = (int) (maxSize / sticker.getWidth() * sticker.getHeight());
            width = 512;
        } else {
            // Worked example: a 300×600 bitmap gives 0.586 < 1.17, so height becomes 512 and width
            // 512/600*300 = 256.
            width = (int) (maxSize / sticker.getHeight() * sticker.getWidth());
            height = 512;
        }
        Bitmap background = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float scaleX = (float) width / sticker.getWidth();
        float scaleY = (float) height / sticker.getHeight();
        float pivotX = width / 2.0F;
        float pivotY = height / 2.0F;
        Matrix scaleMatrix = new Matrix();
        // The matrix scales about the center of the target, so an image drawn centered on the
        // pivot ends up exactly filling it. For 1024×768 into 512×384, the pivot is (256,192), the
        // draw origin is (-256,-192), and a scale of 0.5 maps x from -256..768 to 0..512 and y
        // from -192..576 to 0..384.
        scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY);
        Canvas canvas = new Canvas(background);
        canvas.setMatrix(scaleMatrix);
        // getWidth()/2 and getHeight()/2 are integer divisions, so an odd source size leaves the
        // image half a source pixel off center. FILTER_BITMAP_FLAG smooths the downscale.
        canvas.drawBitmap(sticker, pivotX - sticker.getWidth() / 2, pivotY - sticker.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));


        int rectFWidth, rectFHeight;
        rectFWidth = 512;
        rectFHeight = 512;
        getAdCompressFormat(context);
        // The 512×512 ARGB_8888 bitmap has an alpha channel, so the bands left beside a non-square
        // image stay transparent in both PNG and WEBP output.
        Bitmap transparentBitmap = Bitmap.createBitmap(rectFWidth, rectFHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(transparentBitmap);
        canvas.drawColor(Color.TRANSPARENT);
        // The subtraction and halving happen in int before the value widens to float. A 512×384
        // background gives left 0 and top 64, leaving two transparent bands of 64 rows; an odd
        // difference rounds down, which shifts the image up or left by one pixel.
        float dstLeft = (rectFWidth - background.getWidth()) / 2;
        float dstTop = (rectFHeight - background.getHeight()) / 2;
        canvas.drawBitmap(background, dstLeft, dstTop, null);

        FileOutputStream stickerOutputStream = null;
        try {
            stickerOutputStream = new FileOutputStream(stickerFile);
            // Quality 100 is passed for both formats; PNG is lossless and ignores the value.
            transparentBitmap.compress(getAdCompressFormat(context), 100, stickerOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not compress threw, and handles the null stream left when the open
            // failed.
            closeQuietly(stickerOutputStream);
        }

        return stickerFile;
    }


    /**
     * Follows the same pipeline as createAdStickerFile, but for any drawable named by
     * stickerResource.resourceId, and writes under the shared sticker_picture name with the format
     * from getBitmapCompressFormat2. Large images are first decoded at a power-of-two reduction,
     * so no full-size bitmap is allocated. It shares its output file with renderTextSticker, so
     * whichever of the two runs last owns the file's contents.
     */
    public static File saveResourceSticker(ContextThemeWrapper context, StickerResource stickerResource) throws IOException {
        File stickerFile;
        File sharedDirectory = new File(context.getFilesDir(), "shared");
        sharedDirectory.mkdirs();
        // The name comes from getStickerFileName2, which applies the same target-package rule as
        // the format and MIME helpers, so the extension, encoding and MIME type agree.
        stickerFile = new File(sharedDirectory, getStickerFileName2(context));
        try {
            // the result of this path check is not used
            if (!stickerFile.getCanonicalPath().contains(".webp")) {
                if (!stickerFile.getCanonicalPath().contains("sticker_picture")) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!stickerFile.exists()) {

            stickerFile.createNewFile();
        }
        // These set the minimum size for the subsampled decode, not the output size; the output is
        // still fitted to 512 below.
        int reqHeight = 500;
        int reqWidth = 500;
        int inSampleSize = 1;
        Resources res = context.getResources();
        int resId = stickerResource.resourceId;

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight, allocates no
        // pixels and returns null.
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {

            final int halfHeight = options.outHeight / 2;
            final int halfWidth = options.outWidth / 2;

            // Doubles the sample while both halves, divided by the sample, stay at least 500, so
            // whenever it doubles at all both decoded sides remain at least 500. Worked example:
            // 2000×1500 has halves of 1000×750; sample 1 passes, sample 2 fails on 750/2 = 375, so
            // it stops at 2 and decodes 1000×750. A 2000×300 image enters the if but fails at once
            // on 150, so it keeps sample 1.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        options.inSampleSize = inSampleSize;
        // Must be cleared before the second decode, or that decode would again return no bitmap.
        options.inJustDecodeBounds = false;

        // The decoded size is about the original divided by inSampleSize, with the density scaling
        // of decodeResource applied as well.
        Bitmap sticker = BitmapFactory.decodeResource(res, resId, options);


        int width;
        int height;
        float origWidth = sticker.getWidth();
        float maxSize = 512;
        // fit the longer side to 512 and keep the aspect ratio
        if (origWidth / maxSize >= sticker.getHeight() / maxSize) {
            // Worked example: the 1000×750 decode from above gives width 512 and height
            // 512/1000*750 = 384.
            height = (int) (maxSize / sticker.getWidth() * sticker.getHeight());
            width = 512;
        } else {
            width = (int) (maxSize / sticker.getHeight() * sticker.getWidth());
            height = 512;
        }
        // From here on, the scaling, centering and encoding match createAdStickerFile step for
        // step; only the source of the compress format differs.
        Bitmap background = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float scaleX = (float) width / sticker.getWidth();
        float scaleY = (float) height / sticker.getHeight();
        float pivotX = width / 2.0F;
        float pivotY = height / 2.0F;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY);
        Canvas canvas = new Canvas(background);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(sticker, pivotX - sticker.getWidth() / 2, pivotY - sticker.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));


        int rectFWidth, rectFHeight;
        rectFWidth = 512;
        rectFHeight = 512;
        getBitmapCompressFormat2(context);
        Bitmap transparentBitmap = Bitmap.createBitmap(rectFWidth, rectFHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(transparentBitmap);
        canvas.drawColor(Color.TRANSPARENT);
        // As in the ad version, the int division happens before widening. A 512×200 background
        // lands at top (512-200)/2 = 156, with equal transparent bands above and below.
        float dstLeft = (rectFWidth - background.getWidth()) / 2;
        float dstTop = (rectFHeight - background.getHeight()) / 2;
        canvas.drawBitmap(background, dstLeft, dstTop, null);

        FileOutputStream stickerOutputStream = null;
        try {
            stickerOutputStream = new FileOutputStream(stickerFile);
            // The format is looked up again at write time rather than passed in, so it reflects
            // the editor that is active at this moment.
            transparentBitmap.compress(getBitmapCompressFormat2(context), 100, stickerOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(stickerOutputStream);
        }

        // The file is returned even if writing failed, because the catch blocks only print.
        return stickerFile;
    }

    /**
     * Renders word through a shared MagicTextView laid out at 512×512, writes the bitmap to the
     * shared sticker_picture file and returns that file. The view is cached in the static
     * LatinIME.previewView and reused, so its text, line limit, size and padding are set again on
     * every call. A failure to create the file is rethrown unchanged through sneakyThrow, even
     * though the method declares no checked exception. Errors while writing are printed, and the
     * file is still returned.
     */
    public static File renderTextSticker(final LatinIME context, final String word) {
        final File stickerFile;
        final File sharedDirectory = new File(context.getFilesDir(), "shared");
        sharedDirectory.mkdirs();
        // Uses the same fixed name as saveResourceSticker, so each of the two overwrites the
        // other's output.
        stickerFile = new File(sharedDirectory, getStickerFileName2(context));
        try {
            if (!stickerFile.getCanonicalPath().contains(
                    getStickerFileExt2(context))) {
                if (!stickerFile.getCanonicalPath().contains("sticker_picture")) {
                    throw new RuntimeException("");
                }
            }
        } catch (Exception e) {
        }
        try {
            // Called whether or not the file exists. It returns false for an existing file, and
            // the stream below truncates that file.
            stickerFile.createNewFile();
        } catch (IOException e1) {
            throw sneakyThrow(e1);
        }
        // Output side in pixels, matching the 512 square the other writers produce.
        final int size = 512;
        // Inflated once, with no parent, so its size comes only from the layout params and the
        // explicit height and width set below.
        if (LatinIME.previewView == null) {
            LayoutInflater linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LatinIME.previewView = (MagicTextView) linf.inflate(R.layout.sticker_text, null);
        }
        MagicTextView magicTextView = LatinIME.previewView;
        magicTextView.setDrawingCacheEnabled(true);
        // The size is pinned to 512 through the layout params, setHeight and setWidth, so the text
        // fills the same square the bitmap uses.
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(size, size);
        magicTextView.setLayoutParams(param);
        magicTextView.setHeight(size);
        magicTextView.setWidth(size);

        // Java's \W matches anything except ASCII letters, digits and underscore. "hello" gives
        // one token and a single line, while "hello world" gives two tokens and up to 200 lines.
        // Text made only of characters outside that ASCII set, such as Bengali, is all separator
        // and splits to an empty array, so it also takes the 200-line branch.
        String[] tokens = word.split("\\W+");
        if (tokens != null && tokens.length == 1) {
            magicTextView.setMaxLines(1);
        } else {
            magicTextView.setMaxLines(200);
        }

        magicTextView.setText(word);
        // A padding of 10 on each side leaves a 492×492 area for the text inside the 512 frame.
        magicTextView.setPadding(10, 10, 10, 10);

        // UNSPECIFIED lets the view measure at its natural size; the layout call then forces the
        // 512×512 frame regardless of that result.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        magicTextView.measure(widthMeasureSpec,
                heightMeasureSpec);
        magicTextView.layout(0, 0, size, size);
        Bitmap bitMap = Bitmap.createBitmap(size, size,
                Bitmap.Config.ARGB_8888);
        Canvas javaCanvas = new Canvas(bitMap);
        magicTextView.layout(0, 0, size, size);
        // draw uses the bounds set by layout, so the view paints into the 512×512 canvas starting
        // at its top-left corner.
        magicTextView.draw(javaCanvas);
        Bitmap bitMap2 = Bitmap.createBitmap(bitMap);
        magicTextView.setDrawingCacheEnabled(false);

        FileOutputStream stickerOutputStream = null;
        try {
            stickerOutputStream = new FileOutputStream(stickerFile);
            // Chosen by the same rule as the file name from getStickerFileName2, so the extension
            // and the encoding agree.
            bitMap2.compress(getBitmapCompressFormat2(context), 100, stickerOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(stickerOutputStream);
        }
        return stickerFile;
    }

    public static void decodeRoman(String text) {

        StringBuffer sb = new StringBuffer(text);

        for (int i = 0; i < sb.length(); i++) {
            char c = sb.charAt(i);

            for (int j = 0; j < 26; j++) {

                char[] arr = romanMap[j];

                // Matches the mirrored letter and puts back the plain one. Because romanMap is its
                // own inverse, this is the same substitution encodeRoman makes.
                if (c == arr[1]) {

                    sb.setCharAt(i, arr[0]);

                }

            }
        }


    }

    /**
     * Replaces every character that equals the second element of a bengaliGlyphs row with that
     * row's first element and leaves all other characters as they are. The result has the same
     * length, since each replacement swaps one char for one char. c is read once before the inner
     * loop, so a character already replaced is never matched again by a later row; if two rows
     * shared a second element, the later row would win.
     */
    public static String decodeBengaliGlyphs(String text) {

        StringBuffer sb = new StringBuffer(text);

        for (int i = 0; i < sb.length(); i++) {
            char c = sb.charAt(i);

            // 128 equals bengaliGlyphs.length. A shorter table would throw
            // ArrayIndexOutOfBoundsException here, and a longer one would leave rows unscanned.
            for (int j = 0; j < 128; j++) {

                char[] arr = bengaliGlyphs[j];

                if (c == arr[1]) {

                    sb.setCharAt(i, arr[0]);

                }

            }
        }


        return sb.toString();
    }

    /**
     * Sends the sticker file to the focused editor as rich content through the compat
     * commitContent API. LatinIME.currentService must be set; the method returns quietly when
     * there is no editor or the editor reports no package. The file must lie in a directory that
     * the fixed FileProvider authority is set up to share, otherwise getUriForFile throws
     * IllegalArgumentException. label becomes the ClipDescription label and mimeType its single
     * MIME type, which should be the value getMimeType2 or getAdMimeType gives for the same
     * target.
     */
    public static void commitSticker(String label, String mimeType, File sticker) {
        final EditorInfo editorInfo = LatinIME.currentService.getCurrentInputEditorInfo();
        if (editorInfo == null || editorInfo.packageName == null) {
            return;
        }
        final Uri contentUri = FileProvider.getUriForFile(LatinIME.currentService, "com.srctechnosoft.eazytype.bengali.fileprovider", sticker);

        final int flag;
        // Below API 25, the URI is granted to the editor's package explicitly and the flag stays
        // 0. From API 25 on, INPUT_CONTENT_GRANT_READ_URI_PERMISSION asks the system to give the
        // editor temporary read access as part of the commit.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            flag = 0;
            try {
                LatinIME.currentService.grantUriPermission(
                        editorInfo.packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Log.e("StickersUtils", "grantUriPermission sucssess" + " packageName=" + editorInfo.packageName + " contentUri=" + contentUri);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("StickersUtils", "grantUriPermission failed" + " packageName=" + editorInfo.packageName + " contentUri=" + contentUri, e);
            }
        } else {
            flag = InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION;
        }

        // The third argument is the optional link URI, passed as null.
        final InputContentInfoCompat inputContentInfo = new InputContentInfoCompat(contentUri,
                new ClipDescription(label, new String[]{mimeType}),
                null);

        // The last argument is the optional options Bundle, passed as null.
        InputConnectionCompat.commitContent(LatinIME.currentService.inputContext.session.target,
                LatinIME.currentService.getCurrentInputEditorInfo(),
                inputContentInfo, flag, null);
    }


    /**
     * Performs exactly the same steps, early return and permission handling as commitSticker, so a
     * change to one has to be made in the other as well.
     */
    public static void commitStickerCopy(String label, String mimeType, File sticker) {
        final EditorInfo editorInfo = LatinIME.currentService.getCurrentInputEditorInfo();
        if (editorInfo == null || editorInfo.packageName == null) {
            return;
        }
        final Uri contentUri = FileProvider.getUriForFile(LatinIME.currentService, "com.srctechnosoft.eazytype.bengali.fileprovider", sticker);

        final int flag;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            flag = 0;
            try {
                LatinIME.currentService.grantUriPermission(
                        editorInfo.packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Log.e("StickersUtils", "grantUriPermission sucssess" + " packageName=" + editorInfo.packageName + " contentUri=" + contentUri);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("StickersUtils", "grantUriPermission failed" + " packageName=" + editorInfo.packageName + " contentUri=" + contentUri, e);
            }
        } else {
            flag = InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION;
        }

        final InputContentInfoCompat inputContentInfo = new InputContentInfoCompat(contentUri,
                new ClipDescription(label, new String[]{mimeType}),
                null);
        InputConnectionCompat.commitContent(LatinIME.currentService.inputContext.session.target,
                LatinIME.currentService.getCurrentInputEditorInfo(),
                inputContentInfo, flag, null);
    }

    /**
     * Uses the system Resources, so it needs no Context and reflects the default display density.
     * The cast truncates: 10 dp at density 2.75 is 27.5 and returns 27.
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Returns WEBP when the target package starts with the checked prefix and PNG otherwise. The
     * target package is the active editor's packageName when LatinIME.currentService has an
     * editor, else the stored preference. Each call also adds two lines to AppContext.debugLog, so
     * the log grows with every sticker written.
     */
    public static Bitmap.CompressFormat getBitmapCompressFormat2(ContextWrapper context) {
        String targetApppackage = getTargetAppPackage(context);

        // The null checks let this run without a service or editor, in which case the stored
        // preference is used.
        if (LatinIME.currentService != null) {
            EditorInfo currentInputEditorInfo = LatinIME.currentService.getCurrentInputEditorInfo();
            if (currentInputEditorInfo != null) {
                targetApppackage = currentInputEditorInfo.packageName;
            }
        }

        AppContext.debugLog.append(("target package " + "StickersUtils getBitmapCompressFormat()" + " : " + targetApppackage + "\n"));


        Bitmap.CompressFormat bitmapFormat;
        // This is a prefix match, so longer package names that share the prefix take the WEBP
        // branch too.
        if (targetApppackage.startsWith("com.whatsapp")) {
            bitmapFormat = Bitmap.CompressFormat.WEBP;
            AppContext.debugLog.append("Sticker Format : " + "WEBP" + "\n");
        } else {
            bitmapFormat = Bitmap.CompressFormat.PNG;
            AppContext.debugLog.append("Sticker Format : " + "PNG" + "\n");
        }
        return bitmapFormat;
    }


    /**
     * Applies the same decision and the same sources as getBitmapCompressFormat2; only the debug
     * log wording differs. createAdStickerFile uses it for the ad file.
     */
    public static Bitmap.CompressFormat getAdCompressFormat(ContextWrapper context) {
        String targetApppackage = getTargetAppPackage(context);

        if (LatinIME.currentService != null) {
            EditorInfo currentInputEditorInfo = LatinIME.currentService.getCurrentInputEditorInfo();
            if (currentInputEditorInfo != null) {
                targetApppackage = currentInputEditorInfo.packageName;
            }
        }

        AppContext.debugLog.append(("target package " + "StickersUtilsForAd getBitmapCompressFormat()" + " : " + targetApppackage + "\n"));

        Bitmap.CompressFormat bitmapFormat;
        if (targetApppackage.startsWith("com.whatsapp")) {
            bitmapFormat = Bitmap.CompressFormat.WEBP;
            AppContext.debugLog.append("Sticker Format : " + "WEBP" + "\n");
        } else {
            bitmapFormat = Bitmap.CompressFormat.PNG;
            AppContext.debugLog.append("Sticker Format : " + "PNG" + "\n");
        }
        return bitmapFormat;
    }

    /**
     * Replaces each lowercase ASCII letter with its mirror from romanMap and leaves everything
     * else unchanged, including uppercase: "hello" becomes "svool" and "Hi" becomes "Hr". Because
     * the map is its own inverse, encoding twice returns the input.
     */
    public static String encodeRoman(String text) {

        StringBuffer sb = new StringBuffer(text);

        for (int i = 0; i < sb.length(); i++) {
            // c is captured before the inner loop. Comparing sb.charAt(i) instead would let a
            // letter swapped at one row match again at its mirror row, for example a becoming z at
            // row 0 and then a again at row 25.
            char c = sb.charAt(i);

            for (int j = 0; j < 26; j++) {

                char[] arr = romanMap[j];

                if (c == arr[0]) {

                    sb.setCharAt(i, arr[1]);

                }

            }
        }


        return sb.toString();
    }

    /**
     * Returns the sticker MIME type for the prefix branch and image/png otherwise. It uses the
     * same target-package rule as getStickerFileName2 and getBitmapCompressFormat2, so the MIME
     * type matches the file written by saveResourceSticker or renderTextSticker.
     */
    public static String getMimeType2(ContextWrapper context) {
        String targetApppackage = getTargetAppPackage(context);

        if (LatinIME.currentService != null) {
            EditorInfo currentInputEditorInfo = LatinIME.currentService.getCurrentInputEditorInfo();
            if (currentInputEditorInfo != null) {
                targetApppackage = currentInputEditorInfo.packageName;
            }
        }

        AppContext.debugLog.append(("target package " + "StickersUtils getMimeType()" + " : " + targetApppackage + "\n"));

        String mimeType;
        if (targetApppackage.startsWith("com.whatsapp")) {
            mimeType = "image/webp.wasticker";
            AppContext.debugLog.append("Sticker Mime Tpye : " + "image/webp.wasticker" + "\n");
        } else {
            mimeType = "image/png";
            AppContext.debugLog.append("Sticker Mime Tpye : " + "image/png" + "\n");
        }

        return mimeType;
    }

    /**
     * Gives the same result as getMimeType2, for use with createAdStickerFile's file; only the log
     * wording differs.
     */
    public static String getAdMimeType(ContextWrapper context) {
        String targetApppackage = getTargetAppPackage(context);

        if (LatinIME.currentService != null) {
            EditorInfo currentInputEditorInfo = LatinIME.currentService.getCurrentInputEditorInfo();
            if (currentInputEditorInfo != null) {
                targetApppackage = currentInputEditorInfo.packageName;
            }
        }

        AppContext.debugLog.append(("target package " + "StickersUtilsForAd getMimeType()" + " : " + targetApppackage + "\n"));

        String mimeType;
        if (targetApppackage.startsWith("com.whatsapp")) {
            mimeType = "image/webp.wasticker";
            AppContext.debugLog.append("Sticker Mime Tpye : " + "image/webp.wasticker" + "\n");
        } else {
            mimeType = "image/png";
            AppContext.debugLog.append("Sticker Mime Tpye : " + "image/png" + "\n");
        }
        return mimeType;
    }

    /**
     * Reads the purchase flag from the shared preferences file; -1 means it was never stored or
     * was reset. setInAppPurchaseState only ever stores -1 or 1.
     */
    public static int getInAppPurchaseState(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("com.srctechnosoft.eazytype.bengali_preferences", Context.MODE_PRIVATE);
        return prefs.getInt("inAppPurchaseState", -1);
    }

    /**
     * Index 0 is widthPixels and index 1 is heightPixels, both read from the context's current
     * display metrics.
     */
    public static int[] getScreenSize(Context applicationContext) {
        int size[] = new int[2];
        DisplayMetrics displayMetrics = applicationContext.getResources().getDisplayMetrics();
        size[0] = displayMetrics.widthPixels;
        size[1] = displayMetrics.heightPixels;
        return size;
    }

    /**
     * Applies the same rule as getStickerFileName2, so the extension it returns is the one in that
     * method's file name.
     */
    public static String getStickerFileExt2(LatinIME context) {
        String targetApppackage = getTargetAppPackage(context);

        if (LatinIME.currentService != null) {
            EditorInfo currentInputEditorInfo = LatinIME.currentService.getCurrentInputEditorInfo();
            if (currentInputEditorInfo != null) {
                targetApppackage = currentInputEditorInfo.packageName;
            }
        }

        AppContext.debugLog.append(("target package " + "StickersUtils getStickerFileExt()" + " : " + targetApppackage + "\n"));

        String fileExt;
        if (targetApppackage.startsWith("com.whatsapp")) {
            fileExt = ".webp";
            AppContext.debugLog.append("Sticker Extension : " + ".webp" + "\n");
        } else {
            fileExt = ".png";
            AppContext.debugLog.append("Sticker Extension : " + ".png" + "\n");
        }

        return fileExt;
    }

    /**
     * The names are fixed, so every resource or text sticker overwrites the previous one in
     * files/shared. The ad sticker uses separate sticker_picture_ad names and does not collide
     * with them.
     */
    public static String getStickerFileName2(ContextWrapper context) {
        String targetApppackage = getTargetAppPackage(context);

        if (LatinIME.currentService != null) {
            EditorInfo currentInputEditorInfo = LatinIME.currentService.getCurrentInputEditorInfo();
            if (currentInputEditorInfo != null) {
                targetApppackage = currentInputEditorInfo.packageName;
            }
        }

        AppContext.debugLog.append(("target package " + "StickersUtils getStickerFileName()" + " : " + targetApppackage + "\n"));

        String fileName;
        if (targetApppackage.startsWith("com.whatsapp")) {
            fileName = "sticker_picture.webp";
            AppContext.debugLog.append("Sticker File Name : " + "sticker_picture.webp" + "\n");
        } else {
            fileName = "sticker_picture.png";
            AppContext.debugLog.append("Sticker File Name : " + "sticker_picture.png" + "\n");
        }
        return fileName;
    }

    /**
     * Returns the package stored under targetApppackage, or null when nothing has been stored. The
     * target-package helpers use it only as a fallback when no editor is active.
     */
    public static String getTargetAppPackage(ContextWrapper context) {
        SharedPreferences prefs = context.getSharedPreferences("com.srctechnosoft.eazytype.bengali_preferences", Context.MODE_PRIVATE);
        return prefs.getString("targetApppackage", null);
    }

    /**
     * Normalises the state: -1 is stored as -1, and every other value, such as 0 or 2, is stored
     * as 1. apply() updates the in-memory preferences at once and writes to disk in the
     * background, so getInAppPurchaseState sees the new value immediately within this process.
     */
    public static void setInAppPurchaseState(Context context, int state) {


        if (state == -1) {
            final SharedPreferences prefs = context.getSharedPreferences("com.srctechnosoft.eazytype.bengali_preferences", Context.MODE_PRIVATE);
            prefs.edit().putInt("inAppPurchaseState", -1).apply();
        } else {

            final SharedPreferences prefs = context.getSharedPreferences("com.srctechnosoft.eazytype.bengali_preferences", Context.MODE_PRIVATE);
            prefs.edit().putInt("inAppPurchaseState", 1).apply();


        }

    }

    /**
     * Applies the same -1-or-1 normalisation to the subscription flag, which is stored under its
     * own key in the same preferences file.
     */
    public static void setInAppSubsPurchaseState(RemoveAdsActivity removeAdsActivity, int state) {

        if (state == -1) {
            final SharedPreferences prefs = removeAdsActivity.getSharedPreferences("com.srctechnosoft.eazytype.bengali_preferences", Context.MODE_PRIVATE);
            prefs.edit().putInt("inAppSubsPurchaseState", -1).apply();
        } else {

            final SharedPreferences prefs = removeAdsActivity.getSharedPreferences("com.srctechnosoft.eazytype.bengali_preferences", Context.MODE_PRIVATE);
            prefs.edit().putInt("inAppSubsPurchaseState", 1).apply();


        }


    }

    /**
     * Stores the id as given, with no range check, in the same preferences file; apply() writes to
     * disk in the background.
     */
    public static void setCurrentKeyboardId(LatinIME latinIME, int keyboardId) {
        SharedPreferences prefs = latinIME.getSharedPreferences("com.srctechnosoft.eazytype.bengali_preferences", Context.MODE_PRIVATE);
        prefs.edit().putInt("current_keyboard_id", keyboardId).apply();

    }

    /**
     * Shows the sticker input view and puts the shared banner into its ad_container. The banner is
     * created and configured only on a call that finds no banner yet, a connected network and
     * SymbolData.canShowAd true. It lives in AppContext.bannerAd, so the same view moves between
     * containers across calls. When offline, or when no banner exists and none is created, the
     * container is emptied and nothing loads. The application context must be an AppContext, or
     * the cast throws ClassCastException.
     */
    public static void loadBannerAd(Context activity, ViewGroup sticker_inputview) {
        AppContext appContext = (AppContext) activity.getApplicationContext();
        BannerAdView mAdView;
        // ad_container must exist inside sticker_inputview, because removeAllViews is called on it
        // below in every case.
        ViewGroup adContainer = sticker_inputview.findViewById(R.id.ad_container);

        ConnectivityManager cm =
                (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork;
        // a new banner is only created when none exists yet, the network is connected and ads may be shown
        if (appContext.bannerAd == null && (activeNetwork = cm.getActiveNetworkInfo()) != null
                && activeNetwork.isConnected() && SymbolData.canShowAd(appContext)) {
            Context adContext = appContext.getApplicationContext();
            // Built on the application context, so the cached banner does not hold on to the
            // caller's context.
            BannerAdView newAdView = new BannerAdView(adContext);
            Preconditions.checkNotNull(adContext, "Context cannot be null");
            appContext.bannerAd = newAdView;
            newAdView.setAdSize(AdSizes.BANNER);
            appContext.bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            mAdView = appContext.bannerAd;
        } else {
            // The network is queried again because the assignment inside the if condition is
            // skipped by short-circuit evaluation whenever a banner already exists.
            activeNetwork = cm.getActiveNetworkInfo();
            // Checks if active network exists and is connected
            if (activeNetwork != null && activeNetwork.isConnected()) {
                // An existing banner is reused only while online. Offline calls leave mAdView
                // null, although the cached banner stays in AppContext.
                if (appContext.bannerAd != null) {
                    mAdView = appContext.bannerAd;
                } else {
                    mAdView = null;
                }
            } else {
                mAdView = null;
            }
        }
        // The input view is made visible whether or not a banner will be shown.
        sticker_inputview.setVisibility(View.VISIBLE);
        if (mAdView != null) {
            // A new AdEventListener is attached on every call that has a banner.
            mAdView.setAdListener(new AdEventListener());
        }
        // The container is cleared even when mAdView is null, so a banner added earlier is taken
        // out of this container while offline.
        adContainer.removeAllViews();
        if (mAdView != null) {
            // A view can have only one parent, so the banner is detached from wherever it was last
            // added. removeAllViews also drops any other children of that parent.
            ViewGroup parent = (ViewGroup) mAdView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            LinearLayout.LayoutParams mAdViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Weight 1 lets the banner take spare space along the container's orientation when the
            // container is a LinearLayout.
            mAdViewLayoutParams.weight = 1;
            adContainer.addView(mAdView, mAdViewLayoutParams);

            try {
                sticker_inputview.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            AdRequestParams params = new AdRequestParams(6);
            AdLoadRequest request = new AdLoadRequest(params);

            // Throws when called off the main thread, before any load starts.
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            AdFlagKeys.initialize(mAdView.getContext());
            // the request is loaded on a background executor when both flags allow it
            if ((Boolean) AdSwitches.backgroundLoad.get()) {
                AdFlagKey flagKey = AdFlagKeys.backgroundLoadKey;
                if ((Boolean) AdFlags.instance.values.read(flagKey)) {
                    // The return skips the direct load below, so the request is issued only once.
                    AdExecutors.executor.execute(new AdLoadTask(mAdView, request));
                    return;
                }
            }
            // The request is loaded on the calling main thread when either switch is off.
            mAdView.adManager.loadAd(request.requestData);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // checked exception passes the compiler and is thrown unchanged. The RuntimeException
        // return type lets callers write throw sneakyThrow(e), which tells the compiler control
        // ends there, although the method never returns normally.
        throw (T) thrown;
    }
}
