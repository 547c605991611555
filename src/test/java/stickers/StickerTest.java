/*
 * Starts the service, opens an editor for a chosen package, and has StickerUtils render, save and
 * send stickers, then reads the files back to check name, format, size and pixels. The editor's
 * package decides the format: com.whatsapp and com.whatsapp.w4b get WebP files and the wasticker
 * MIME type, while other packages get PNG and image/png. With no editor, a stored target package
 * decides. Files are written to the files dir under shared/. Commits go to the newest editor
 * through its commitContent as content URIs, which the content resolver can read back.
 */
package stickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.InputType;
import android.view.ContextThemeWrapper;

import androidx.core.content.FileProvider;

import com.android.inputmethod.latin.LatinIME;
import com.srctechnosoft.eazytype.bengali.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import stickerdata.StickerResource;

/** Text, picture and ad stickers made for the editor's app and sent to it. */
@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    private LatinIME service;

    @Before
    public void startService() throws Exception {
        // FileProvider caches its roots per authority, and each test has a new files dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // StickerUtils inflates the preview view on first use; clearing it makes each test inflate
        // its own, so the max-lines checks see only this test's render.
        LatinIME.previewView = null;
        // Each test starts from a new service, with no editor until editorOf is called.
        service = KeyboardHost.startService();
    }

    private KeyboardHost.Editor editorOf(String packageName) {
        // A plain text field, so the keyboard follows LatinIME's default branch; the package is
        // what these tests vary.
        return KeyboardHost.startInput(service, packageName, InputType.TYPE_CLASS_TEXT);
    }

    private static Bitmap read(File file) {
        // Every sticker is a 512 by 512 square, whatever it was made from.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        assertEquals(512, bitmap.getWidth());
        assertEquals(512, bitmap.getHeight());
        return bitmap;
    }

    private static int darkPixels(Bitmap bitmap) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                // Counts pixels that are mostly opaque and low in red: text drawn in a dark colour
                // gives many, while an empty or light canvas gives few.
                if (Color.alpha(pixel) > 128 && Color.red(pixel) < 100) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void textStickerIsWebpForWhatsApp() throws Exception {
        editorOf("com.whatsapp");
        // Rendered for the com.whatsapp editor, so the file gets the .webp name in the shared
        // folder.
        File sticker = StickerUtils.renderTextSticker(service, "hello");
        assertEquals(new File(service.getFilesDir(), "shared/sticker_picture.webp"), sticker);
        // A WebP file is a RIFF container whose bytes 8 to 11 read WEBP.
        assertEquals("WEBP", new String(Files.readAllBytes(sticker.toPath()), 8, 4, "US-ASCII"));
        // More than 500 dark pixels shows the text was drawn, not that an empty image was saved.
        assertTrue(darkPixels(read(sticker)) > 500);
        // After rendering the single word, the preview view is limited to one line.
        assertEquals(1, LatinIME.previewView.getMaxLines());
    }

    @Test
    public void textStickerOfManyWordsIsPngForOtherApps() throws Exception {
        editorOf("com.example.chat");
        File sticker = StickerUtils.renderTextSticker(service, "good morning");
        assertEquals("sticker_picture.png", sticker.getName());
        // A PNG file starts with byte 0x89, followed by PNG at bytes 1 to 3.
        assertEquals("PNG", new String(Files.readAllBytes(sticker.toPath()), 1, 3, "US-ASCII"));
        assertTrue(darkPixels(read(sticker)) > 500);
        // After rendering two words for another app, the preview is allowed 200 lines.
        assertEquals(200, LatinIME.previewView.getMaxLines());
    }

    @Test
    public void pictureStickerIsTheDrawableScaledAndCentred() throws Exception {
        editorOf("com.example.chat");
        StickerResource resource = new StickerResource();
        // saveResourceSticker scales this drawable to fill the 512 px square.
        resource.resourceId = R.drawable.ad_sticker;
        // The sticker view's context: the service in a keyboard theme.
        File sticker = StickerUtils.saveResourceSticker(
                new ContextThemeWrapper(service, StickerUtils.themes[0].styleId), resource);
        // Saved as PNG under the same name that text stickers get for an app that is not given
        // WebP.
        assertEquals(new File(service.getFilesDir(), "shared/sticker_picture.png"), sticker);
        Bitmap bitmap = read(sticker);
        // The 128 px disc of radius 60 is scaled by 4: its edge lies 16 px inside the square.
        assertEquals(0xFFFF6F00, bitmap.getPixel(256, 256));
        // The point (256, 24) lies 232 px from the centre, inside the 240 px scaled radius, so it
        // keeps the disc's exact opaque colour; the same holds for (24, 256).
        assertEquals(0xFFFF6F00, bitmap.getPixel(256, 24));
        assertEquals(0xFFFF6F00, bitmap.getPixel(24, 256));
        // The point (256, 8) lies 248 px from the centre, past the edge, and the corner (8, 8) is
        // farther still, so both stay fully transparent: the space around the disc is not filled.
        assertEquals(0, Color.alpha(bitmap.getPixel(256, 8)));
        assertEquals(0, Color.alpha(bitmap.getPixel(8, 8)));
    }

    @Test
    public void adStickerIsMadeForTheTargetApp() throws Exception {
        editorOf("com.whatsapp.w4b");
        // The ad sticker follows the editor's package too: com.whatsapp.w4b gets WebP under the
        // _ad name, which keeps it apart from the ordinary sticker file.
        File sticker = StickerUtils.createAdStickerFile(service);
        assertEquals(new File(service.getFilesDir(), "shared/sticker_picture_ad.webp"), sticker);
        // A visible centre pixel shows that the ad image was drawn into the square.
        assertTrue(Color.alpha(read(sticker).getPixel(256, 256)) > 0);

        // Switching to another package switches the ad sticker to PNG.
        editorOf("com.example.chat");
        assertEquals("sticker_picture_ad.png", StickerUtils.createAdStickerFile(service).getName());
    }

    @Test
    public void stickerIsSentToTheEditorAsAContentUri() throws Exception {
        KeyboardHost.Editor editor = editorOf("com.example.chat");
        File sticker = StickerUtils.renderTextSticker(service, "hi");
        // For this package getMimeType2 gives image/png; commitSticker hands the file to the
        // current editor's commitContent.
        StickerUtils.commitSticker("sticker", StickerUtils.getMimeType2(service), sticker);
        // The editor gets a content URI, not a file path, and the resolver reads back exactly the
        // saved bytes.
        assertEquals("content", editor.content.getContentUri().getScheme());
        assertEquals("image/png", editor.content.getDescription().getMimeType(0));
        try (InputStream in = service.getContentResolver().openInputStream(editor.content.getContentUri())) {
            assertArrayEquals(Files.readAllBytes(sticker.toPath()), in.readAllBytes());
        }

        // startInput replaces the session target, so the next commit goes to this new editor.
        editor = editorOf("com.whatsapp");
        sticker = StickerUtils.createAdStickerFile(service);
        // commitStickerCopy sends with the ad MIME type, which is the wasticker type for
        // com.whatsapp; the bytes still match the file.
        StickerUtils.commitStickerCopy("sticker", StickerUtils.getAdMimeType(service), sticker);
        assertEquals("image/webp.wasticker", editor.content.getDescription().getMimeType(0));
        try (InputStream in = service.getContentResolver().openInputStream(editor.content.getContentUri())) {
            assertArrayEquals(Files.readAllBytes(sticker.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void nothingIsSentWithoutAnEditorPackage() throws Exception {
        editorOf("com.example.chat");
        // The sticker is made while a package is set, so only the sending step meets the missing
        // package.
        File sticker = StickerUtils.renderTextSticker(service, "hi");
        // With an editor whose package is null, neither commit method reaches commitContent.
        KeyboardHost.Editor editor = editorOf(null);
        StickerUtils.commitSticker("sticker", "image/png", sticker);
        StickerUtils.commitStickerCopy("sticker", "image/png", sticker);
        assertNull(editor.content);
    }

    @Test
    public void formatFollowsTheTargetApp() {
        // Without an editor, the stored target package decides.
        service.getSharedPreferences("com.srctechnosoft.eazytype.bengali_preferences", Context.MODE_PRIVATE).edit()
                .putString("targetApppackage", "com.whatsapp").commit();
        // commit() writes the preference at once, so getTargetAppPackage already sees it; no
        // editor has started in this test.
        assertEquals("com.whatsapp", StickerUtils.getTargetAppPackage(service));
        // Every format helper agrees with the stored package: WebP name, extension and compress
        // format, and the wasticker MIME type for both stickers and ads.
        assertEquals("sticker_picture.webp", StickerUtils.getStickerFileName2(service));
        assertEquals(".webp", StickerUtils.getStickerFileExt2(service));
        assertEquals("image/webp.wasticker", StickerUtils.getMimeType2(service));
        assertEquals("image/webp.wasticker", StickerUtils.getAdMimeType(service));
        assertEquals(Bitmap.CompressFormat.WEBP, StickerUtils.getBitmapCompressFormat2(service));
        assertEquals(Bitmap.CompressFormat.WEBP, StickerUtils.getAdCompressFormat(service));
        // stickerMimeTypes[4] is the wasticker type that getMimeType2 returns here.
        assertEquals(StickerUtils.stickerMimeTypes[4], StickerUtils.getMimeType2(service));

        // The editor's package wins over the stored one.
        editorOf("org.example.mail");
        // Once an editor starts for a package that is not given WebP, every helper switches to
        // PNG, even though the stored package has not changed.
        assertEquals("sticker_picture.png", StickerUtils.getStickerFileName2(service));
        assertEquals(".png", StickerUtils.getStickerFileExt2(service));
        assertEquals("image/png", StickerUtils.getMimeType2(service));
        assertEquals("image/png", StickerUtils.getAdMimeType(service));
        assertEquals(Bitmap.CompressFormat.PNG, StickerUtils.getBitmapCompressFormat2(service));
        assertEquals(Bitmap.CompressFormat.PNG, StickerUtils.getAdCompressFormat(service));
        // stickerMimeTypes[3] is image/png.
        assertEquals(StickerUtils.stickerMimeTypes[3], StickerUtils.getMimeType2(service));
    }
}
