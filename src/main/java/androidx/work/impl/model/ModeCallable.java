/*
 * Bundles several unrelated background jobs into one Callable; the mode fixed at construction
 * chooses what call does with target and argument. The jobs are reading a Long from a Room query,
 * loading a URL into a drawable, deleting or sending cached crash reports, rewriting stored Vungle
 * placements, loading ad-cache rows or a class's stored models, and checking whether a Vungle ad
 * can play. call dispatches to the helper methods, which switch on the same mode again, so each
 * helper's behaviour depends on mode rather than on its name. The types of target and argument are
 * known only from each mode's casts, and a mismatched pair throws ClassCastException when the job
 * runs.
 */
package androidx.work.impl.model;

import com.weldenex.myfilemanage.R;
import com.weldenex.myfilemanage.base.MyApplication;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.weldenex.myfilemanage.entity.AdCacheDao_Impl;
import com.weldenex.myfilemanage.entity.AdCacheEntity;
import com.vungle.warren.Vungle;
import com.vungle.warren.AdRequest;
import com.vungle.warren.VungleLogger;
import com.vungle.warren.ServiceLocator;
import com.vungle.warren.model.Placement;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import adconfig.PlacementInfo;

import continuation.ReportContinuation;

import core.CrashFileFilter;
import core.CrashHandler;
import core.DataCollectionArbiter;
import core.ReportDispatcher;
import core.StringLookup;

import persistence.Database;
import persistence.VungleDao;
import persistence.VungleException;

import reports.ReportFiles;
import reports.ReportStore;

import token.Token;

/**
 * Callable whose work is selected by {@link #mode}; {@link #target} and {@link #argument}
 * are interpreted according to that mode.
 */
public final class ModeCallable implements Callable {
    /**
     * Chooses the branch in call and again inside each helper. Values 0 to 7 have their own cases,
     * and any other value runs the placement rewrite in clearPlacements.
     */
    public final int mode;
    /**
     * Cast per mode: a QueryDao for 0, a ReportContinuation for 2, a CrashHandler for 3, a
     * ReportDispatcher for 4, an AdCacheDao_Impl for 5, an AdRequest for 6, and a VungleDao for 7
     * and the default.
     */
    public final Object target;
    /**
     * Cast per mode: a RoomSQLiteQuery for 0 and 5, a URL for 1, a Boolean for 2, a String for 3,
     * a Token for 4, a ServiceLocator for 6, a Class for 7, and a placement list otherwise.
     */
    public final Object argument;

    @Override
    public final Object call() throws IOException, VungleException {
        switch (mode) {
            case 0:
                {
                    // Returns the first column of the first row as a Long, or null when there is
                    // no row or the value is NULL. The query itself is released in finalize, not
                    // here.
                    Cursor cursor = DBUtil.query(((QueryDao) target).database,
                            (RoomSQLiteQuery) argument, false, null);
                    try {
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
                    } finally {
                        // The cursor is closed even when reading throws.
                        cursor.close();
                    }
                }
            case 1:
                {
                    Bitmap bitmap;
                    // try-with-resources closes the stream even if decoding throws. decodeStream
                    // gives null for data it cannot decode.
                    try (InputStream stream = ((URL) argument).openStream()) {
                        bitmap = BitmapFactory.decodeStream(stream);
                    }
                    // 160 is the baseline density, so the bitmap is scaled for the system display
                    // metrics when drawn. A null bitmap is still wrapped in a drawable.
                    if (bitmap != null) bitmap.setDensity(160);
                    return new BitmapDrawable(Resources.getSystem(), bitmap);
                }
            // Modes 2 and 4 both go through handleCrashReports, which tells them apart by mode
            // again.
            case 2:
                return handleCrashReports();
            // Mode 3 also reaches clearPlacements, but its case there hands argument to
            // CrashHandler.processSession instead of touching placements.
            case 3:
                clearPlacements();
                return null;
            case 4:
                return handleCrashReports();
            // Modes 5 and 7 share loadEntities: mode 5 maps ad_cache rows, while mode 7 passes the
            // class in argument to VungleDao.loadAll.
            case 5:
                return loadEntities();
            case 6:
                {
                    Boolean canPlay;
                    // Without an initialized SDK the answer is false after a warning, and the
                    // store is never queried.
                    if (!Vungle.isInitialized()) {
                        int logLevel = AdRequest.logLevel;
                        VungleLogger.warn("",
                                "NativeAd", "Vungle is not initialized");
                        canPlay = Boolean.FALSE;
                    } else {
                        VungleDao vungleDao = (VungleDao) ((ServiceLocator) argument)
                                .getService(VungleDao.class);
                        AdRequest request = (AdRequest) target;
                        String requestedPlacement = request.placementId;
                        // The decoded PlacementInfo may be null. Its id decides the header-bidding
                        // check below and the advertisement lookup.
                        PlacementInfo placementInfo = com.vungle.warren.utility.AdMarkupDecoder.decode(request.adMarkup);
                        new AtomicLong(0L);
                        Class<Placement> placementClass = Placement.class;
                        String placementRef = request.placementId;
                        // get() waits for the store lookup's result, so this mode holds the
                        // calling thread until the lookup finishes.
                        Placement placement = (Placement) vungleDao.findAsync(placementClass, placementRef).get();
                        // Checks in order: no stored placement, then a header-bidding placement
                        // with no bid id, then no stored advertisement. Each of these gives false;
                        // otherwise Vungle.canPlayAd decides.
                        if (placement == null) {
                            canPlay = Boolean.FALSE;
                        } else if (placement.isHeaderBidding()
                                && (placementInfo == null ? null : placementInfo.getId()) == null) {
                            canPlay = Boolean.FALSE;
                        } else {
                            // Stays null when the request has no decoded placement info and is
                            // passed to the advertisement lookup as null.
                            String str = null;
                            if (placementInfo != null) {
                                str = placementInfo.getId();
                            }
                            com.vungle.warren.model.Advertisement advertisement = (com.vungle.warren.model.Advertisement) vungleDao.findModelAsync(placementRef,
                                    str).get();
                            canPlay = advertisement == null ? Boolean.FALSE
                                    : Boolean.valueOf(Vungle.canPlayAd(advertisement));
                        }
                    }
                    return canPlay;
                }
            case 7:
                return loadEntities();
            default:
                clearPlacements();
                return null;
        }
    }

    /**
     * Mode 5 maps every ad_cache row into an AdCacheEntity. Any other mode hands argument, as a
     * class, to VungleDao.loadAll on target.
     */
    public final List loadEntities() {
        switch (mode) {
            case 5:
                RoomDatabase database = ((AdCacheDao_Impl) this.target).__db;
                RoomSQLiteQuery roomQuery = (RoomSQLiteQuery) argument;
                Cursor query = DBUtil.query(database, roomQuery, false, null);
                try {
                    // Column names come from string resources, so the application context must
                    // already be set. A missing column throws IllegalArgumentException before any
                    // row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, MyApplication.mApplicationContext.getString(R.string.ad_cache_column_id));
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, MyApplication.mApplicationContext.getString(R.string.ad_cache_column_time));
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, MyApplication.mApplicationContext.getString(R.string.ad_cache_column_msg));
                    // Sized to the row count. An empty result gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        AdCacheEntity adCacheEntity = new AdCacheEntity();
                        adCacheEntity.setId(query.getInt(columnIndexOrThrow));
                        adCacheEntity.setTime(query.getLong(columnIndexOrThrow2));
                        // A NULL msg column leaves msg null on the entity.
                        adCacheEntity.setMsg(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        arrayList.add(adCacheEntity);
                    }
                    return arrayList;
                } finally {
                    // Both the cursor and the query are released even when mapping throws, so the
                    // query object must not be run again after this call.
                    query.close();
                    roomQuery.release();
                }
            default:
                int state = VungleDao.state;
                return ((VungleDao) this.target).loadAll((Class) argument);
        }
    }

    /**
     * Mode 3 passes argument to CrashHandler.processSession as a String. Every other mode treats
     * argument as the new placement list and rewrites the stored placements from it.
     */
    public final void clearPlacements() throws VungleException {
        switch (mode) {
            case 3:
                CrashHandler.processSession((CrashHandler) target, (String) argument);
                return;
            default:
                List<Placement> list = (List<Placement>) argument;
                // Locking on the VungleDao class keeps code that holds the same lock from
                // interleaving with the mark-invalid pass and the per-placement saves.
                synchronized (VungleDao.class) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("is_valid", Boolean.FALSE);
                    Database database = ((VungleDao) target).database;
                    try {
                        // First every stored placement row is marked invalid, and only placements
                        // in the list get their validity set again below. An SQLException here
                        // becomes a VungleException before any placement is saved.
                        database.getWritableDatabase().update("placement", contentValues, null, null);
                    } catch (SQLException e) {
                        throw new VungleException(e.getMessage());
                    }
                    for (Placement placement : list) {
                        Placement placement2 = (Placement) VungleDao.loadByKey((VungleDao) target, Placement.class,
                                placement.identifier);
                        // When the stored copy differs in headerBidding or autoCached, the ads
                        // found for that placement id are deleted and then the stored placement
                        // itself is deleted.
                        if (placement2 != null
                                && (placement2.headerBidding != placement.headerBidding
                                || placement2.autoCached != placement.autoCached)) {
                            Log.w("", "Placements data for " + placement.identifier
                                    + " is different from disc, deleting old");
                            for (String str3 : (ArrayList<String>) VungleDao.getPlacementIds((VungleDao) target,
                                    placement.identifier)) {
                                VungleDao.deleteAd((VungleDao) target, str3);
                            }
                            ((VungleDao) target).deleteByKey(Placement.class,
                                    placement2.identifier);
                        }
                        // wakeupTime and the recommended ad size carry over from the stored copy,
                        // even when that copy was just deleted for differing flags.
                        if (placement2 != null) {
                            placement.wakeupTime = placement2.wakeupTime;
                            placement.recommendedAdSize = placement2.getRecommendedAdSize();
                        }
                        // Valid unless the ad type is 2 or maxHbCache is Integer.MIN_VALUE. For
                        // example, ad type 0 with maxHbCache 5 is saved as valid, and ad type 2 is
                        // saved as invalid.
                        placement.isValid = placement.placementAdType != 2;
                        if (placement.maxHbCache == Integer.MIN_VALUE) {
                            placement.isValid = false;
                        }
                        VungleDao.savePlacement((VungleDao) target, placement);
                    }
                    return;
                }
        }
    }

    /**
     * In mode 0 the Room query is released when this object is finalized, because call never
     * releases it. Other modes go on to Object.finalize.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (mode) {
            case 0:
                ((RoomSQLiteQuery) argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * In mode 2, argument says whether sending is allowed. false deletes the cached crash files
     * and reports and returns a finished task; true chains sending after the pending task. Other
     * modes, including 4 from call, go to ReportDispatcher.dispatch.
     */
    public final Task handleCrashReports() {
        switch (mode) {
            case 2:
                {
                    Boolean enabled = (Boolean) argument;
                    Task task;
                    // Unboxing means a null argument throws NullPointerException here.
                    if (!enabled) {
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                        }
                        ReportContinuation reportContinuation = (ReportContinuation) target;
                        CrashHandler crashHandler = (CrashHandler) reportContinuation.parent;
                        CrashFileFilter crashFileFilter = CrashHandler.CRASH_FILE_FILTER;
                        // Session crash files are picked by CRASH_FILE_FILTER; then every file in
                        // the three report directories is deleted.
                        for (File file : (List<File>) ReportStore.toList(((File) crashHandler.fileStore.filesDir)
                                .listFiles(crashFileFilter))) {
                            file.delete();
                        }
                        ReportStore reportStore = ((CrashHandler) reportContinuation.parent).reportManager.persistence.reportStore;
                        ReportFiles.deleteAll(ReportStore.toList(((File) reportStore.reportsDir).listFiles()));
                        ReportFiles.deleteAll(ReportStore.toList(((File) reportStore.priorityReportsDir).listFiles()));
                        ReportFiles.deleteAll(ReportStore.toList(((File) reportStore.nativeReportsDir).listFiles()));
                        ((CrashHandler) reportContinuation.parent).unsentReportsHandled.trySetResult(null);
                        task = Tasks.forResult(null);
                    } else {
                        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                        }
                        boolean booleanValue = enabled;
                        ReportContinuation reportContinuation = (ReportContinuation) target;
                        DataCollectionArbiter arbiter = ((CrashHandler) reportContinuation.parent).dataCollectionArbiter;
                        if (!booleanValue) {
                            throw new IllegalStateException("An invalid data collection token was used.");
                        }
                        // Completes the arbiter's dataCollectionSource task. onSuccessTask then
                        // runs the new ReportContinuation on the background executor only if
                        // pendingTask succeeds.
                        arbiter.dataCollectionSource.trySetResult(null);
                        Executor executor = (Executor) ((CrashHandler) reportContinuation.parent).backgroundWorker.executor;
                        task = ((Task) reportContinuation.pendingTask).onSuccessTask(executor,
                                new ReportContinuation(this, executor, 14));
                    }
                    return task;
                }
            default:
                return ReportDispatcher.dispatch((ReportDispatcher) this.target, (Token) this.argument);
        }
    }

    /**
     * The fields are final and set only here, so one instance always does the same job.
     */
    public ModeCallable(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }
}
