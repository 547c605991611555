package stickerdata;

public class StickerResource {

    // The drawable of the sticker.
    public int resourceId;
}
