/*
 * Fills a caller-owned Vector on a new worker thread, then signals completion through a Handler.
 * For each installed application the thread asks PackageManager for the label and icon. It asks
 * StorageStatsManager for the cache bytes on the default volume for the current user, and appends
 * the entry. Only after the loop does it post message 0, so the handler's thread runs that message
 * once every app is in the list. Callers should wait for that message before reading, because the
 * Vector grows while the thread runs.
 */
package com.ixterio.xin.starcleaner;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Process;
import android.os.storage.StorageManager;

import java.util.Vector;

/**
 * Off the main thread, adds one CacheInfo per installed application to cacheInfos, then sends one
 * message to the handler.
 */
public class CacheInfoProviderQingLi {
    private Handler handler;
    private Context context;
    private Vector<CacheInfo> cacheInfos;

    public CacheInfoProviderQingLi(Handler handler, Context context, Vector<CacheInfo> cacheInfos) {
        this.handler = handler;
        this.context = context;
        this.cacheInfos = cacheInfos;
    }

    public void initCacheInfos() {
        // Each call starts a separate thread and never clears cacheInfos, so calling twice appends
        // a second entry for every app.
        new Thread() {
            @Override
            public void run() {
                PackageManager pm = context.getPackageManager();
                StorageStatsManager stats = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                // Flag 0 requests no extra metadata. The result includes this app itself, which is
                // why the tests count three apps when two were installed.
                for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                    long cacheSize = 0;
                    try {
                        cacheSize = stats.queryStatsForPackage(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle()).getCacheBytes();
                    } catch (Exception e) {
                        // no stats for this app (unknown, unreadable or not permitted): 0
                    }
                    // The entry is appended before the next app is queried, so anyone iterating
                    // before message 0 sees a partial list. Vector's synchronized add keeps each
                    // append whole.
                    cacheInfos.add(new CacheInfo(pm.getApplicationLabel(info).toString(), pm.getApplicationIcon(info), cacheSize));
                }
                // Message 0 goes out only after the loop ends. The handler's looper decides which
                // thread runs it.
                handler.sendEmptyMessage(0);
            }
        }.start();
    }
}
