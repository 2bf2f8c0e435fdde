// Stand-in for the app's local emoji module (com.ezreal.emoji), not served by any registry: only the members this app calls.
package com.ezreal.emoji;

/**
 * A sticker: its category (folder) and file name.
 */
public class StickerBean {

    private final String category;
    private final String name;

    public StickerBean(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }
}
