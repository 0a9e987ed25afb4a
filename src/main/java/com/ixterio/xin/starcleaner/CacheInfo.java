/*
 * Holds one app's label, icon and cache size for the list and tests to read. The fields are set
 * only by the constructor, and no method here changes them afterwards.
 */
package com.ixterio.xin.starcleaner;

import android.graphics.drawable.Drawable;

/**
 * One installed app: its name, its icon and its cache size in bytes.
 */
public class CacheInfo {
    private String name;
    private Drawable icon;
    /**
     * Bytes. It is 0 when the provider could not read stats for the package.
     */
    private long cacheSize;

    public CacheInfo(String name, Drawable icon, long cacheSize) {
        this.name = name;
        this.icon = icon;
        this.cacheSize = cacheSize;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getCacheSize() {
        return cacheSize;
    }
}
