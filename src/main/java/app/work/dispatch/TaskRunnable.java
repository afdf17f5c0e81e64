/*
 * Runs one of seven small jobs chosen by taskType, using four untyped Object fields whose meaning
 * changes with the branch. The constructor only stores the references, and run() casts them to the
 * types its branch expects, so a caller must pass matching objects or run() throws
 * ClassCastException. One branch reads proxy flags from an Intent, switches the four constraint
 * proxies and then finishes the broadcast. Another stores worker progress inside a database
 * transaction and completes or fails a future. The default branch loads a value through Loader and
 * queues a follow-up runnable that carries this instance.
 */
package app.work.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.qcqweqwqewqqqwwwqqwqwqwcqcqccqweqccqweqqqqqqcqqweqewwwewq_2;
import androidx.room.RoomDatabase;
import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;

import futures.ThemeRunnable;
import loading.Loader;
import menu.InMobiBridge;

import java.util.UUID;

/**
 * Runnable that performs one of several small tasks, selected by {@code taskType},
 * on the objects it was created with.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 5 each have their own case; any other value falls to the default branch, which
     * needs owner to be a Loader, payload a String and context a Class.
     */
    public final int taskType;
    /**
     * Read only in cases 0 and 3 and in the default branch. In case 0 it is cast only when payload
     * is non-null, so it may be anything otherwise.
     */
    public final Object owner;
    /**
     * Holds a PayloadHolder (case 0, may be null), a handler (1), an Intent (2), a UUID (3), a
     * manager (4), an event (5) or a String (default).
     */
    public final Object payload;
    /**
     * Holds a MenuItem (case 0), a View (1), a Context (2), a Data (3), a download object (4) or a
     * Class (default); case 5 ignores it.
     */
    public final Object context;
    /**
     * Holds a BaseActivity (case 0), a Rect (1), a PendingResult (2), a ThemeRunnable future (3)
     * or an event (4); case 5 and the default branch ignore it.
     */
    public final Object callback;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                MenuItem it = (MenuItem) context;
                BaseActivity activity = (BaseActivity) callback;
                PayloadHolder holder = (PayloadHolder) payload;

                if (holder != null) {
                    InMobiBridge bridge = (InMobiBridge) owner;
                    // The flag is only set while the previous menu is being closed
                    ((SubMenuPopup) bridge.target).receiver = true;
                    // The flag on the target is true only while setEnabled(false) runs and is
                    // reset straight after.
                    holder.receiver.setEnabled(false);
                    ((SubMenuPopup) bridge.target).receiver = false;
                }

                // A disabled item or an item without a submenu is left alone, even after the
                // holder's disabling step above.
                if (it.isEnabled() && it.hasSubMenu()) {
                    activity.collectDependencies(it, null, 4);
                }
                break;  
            case 1:
                // The view and rect are passed on without null checks, so a null payload here
                // throws NullPointerException.
                qcqweqwqewqqqwwwqqwqwqwcqcqccqweqccqweqqqqqqcqqweqewwwewq_2 h = (qcqweqwqewqqqwwwqqwqwqwcqcqccqweqccqweqqqqqqcqqweqewwwewq_2) payload;
                View v = (View) context;
                Rect ar = (Rect) callback;

                h.qcqqweqqcqweqwqewqcqqweqcccc(v, ar);
                break;  
            case 2:
                // The finally block finishes the PendingResult even if a cast, log or proxy update
                // throws, so the broadcast is always completed.
                try {
                    // Each extra defaults to false, so a missing key passes false for that proxy
                    // class below.
                    boolean batteryNotLow = ((Intent)payload).getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = ((Intent)payload).getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = ((Intent)payload).getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = ((Intent)payload).getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);

                    String logMessage = "Updating proxies: "
                            + "(BatteryNotLowProxy ("
                            + batteryNotLow
                            + "), "
                            + "BatteryChargingProxy ("
                            + batteryCharging
                            + "), "
                            + "StorageNotLowProxy ("
                            + storageNotLow
                            + "), "
                            + "NetworkStateProxy ("
                            + networkState
                            + "), ";

                    Logger.get()
                            .qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe(
                                    ConstraintProxyUpdateReceiver.TAG,
                                    logMessage);

                    // Each of the four calls gets the same Context, one proxy receiver class and
                    // the flag read for it.
                    androidx.work.impl.utils.eeeeqqqqqweqcqweqwqcqqweqqqqqqqwqwqw_2.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe(
                            (Context) context,
                            ConstraintProxy$BatteryNotLowProxy.class,
                            batteryNotLow);
                    androidx.work.impl.utils.eeeeqqqqqweqcqweqwqcqqweqqqqqqqwqwqw_2.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe(
                            (Context) context,
                            ConstraintProxy$BatteryChargingProxy.class,
                            batteryCharging);
                    androidx.work.impl.utils.eeeeqqqqqweqcqweqwqcqqweqqqqqqqwqwqw_2.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe(
                            (Context) context,
                            ConstraintProxy$StorageNotLowProxy.class,
                            storageNotLow);
                    androidx.work.impl.utils.eeeeqqqqqweqcqweqwqcqqweqqqqqqqwqwqw_2.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe(
                            (Context) context,
                            ConstraintProxy$NetworkStateProxy.class,
                            networkState);
                } finally {
                    ((BroadcastReceiver.PendingResult) callback).finish();
                }
                break;
            case 3:
                UUID id = (UUID) payload;
                // The UUID's string form is the key used both for the WorkSpec lookup and for the
                // stored WorkProgress row.
                String workSpecId = id.toString();
                Logger logger = Logger.get();
                String TAG = androidx.work.impl.utils.qqqqccccqqqwwwccqweqqcqqweqccccqqqqweqweqwewwwwcq_2.eeeeewwwewqeeeewwwwqcqweqwqew;
                                
                logger.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe(TAG, "Updating progress for " + id + " (" + (Data) context + ")");
                final ThemeRunnable future = (ThemeRunnable) callback;

                final androidx.work.impl.utils.qqqqccccqqqwwwccqweqqcqqweqccccqqqqweqweqwewwwwcq_2 baseActivity =
                        (androidx.work.impl.utils.qqqqccccqqqwwwccqweqqcqqweqccccqqqqweqweqwewwwwcq_2) owner;
                // This is the same object used later for the DAOs and setTransactionSuccessful,
                // read here once.
                final RoomDatabase workDatabase = baseActivity.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe;

                // The lookup and the insert run in one transaction, and endTransaction in finally
                // commits only if setTransactionSuccessful was reached. A throw anywhere in the
                // try ends it without that mark.
                workDatabase.beginTransaction();
                try {
                    androidx.work.impl.model.WorkSpec workSpec =
                                baseActivity.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe.workSpecDao().getWorkSpec(workSpecId);

                    // A missing WorkSpec throws here and lands in the catch below, which logs the
                    // error and fails the future instead of completing it.
                    if (workSpec == null) {
                            throw new IllegalStateException("Calls to setProgressAsync() must complete"
                                        + " before a ListenableWorker"
                                        + " signals completion of work by returning an instance of "
                                        + "Result.");
                    }

                    // Progress is stored only for RUNNING work. Any other state just logs a
                    // warning, and the future is still completed with null.
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                            WorkProgress progress =
                                            new WorkProgress(workSpecId, (Data) context);
                            baseActivity.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe.workProgressDao().insert(progress);
                    } else {
                            Logger.get()
                                        .qqqwwwewwwewqewwwewqwqeqeqqcqqweq(
                                                    TAG,
                                                    "Ignoring setProgressAsync(...). "
                                                                + "WorkSpec ("
                                                                + workSpecId
                                                                + ") is not in a RUNNING state.");
                    }
                    // The future completes before the transaction is marked successful, so a
                    // waiter may resume before the commit at endTransaction.
                    future.setResult(null);
                    baseActivity.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe.setTransactionSuccessful();
                } catch (Throwable throwable) {
                    // Catching Throwable routes the IllegalStateException and any DAO or database
                    // error to future.fail.
                    Logger.get().eeeeewwwewqeeeewwwwqcqweqwqew(TAG, "Error updating Worker progress", throwable);
                    future.fail(throwable);                            
                } finally {
                    workDatabase.endTransaction();
                }
                break;
            case 4:
                // Three casts, then the manager, cast again to another type, receives the download
                // object and the event.
                com.vungle.warren.downloader.ccqweqqqqqqcqqweqqqqwwwqqqq_2 manager = (com.vungle.warren.downloader.ccqweqqqqqqcqqweqqqqwwwqqqq_2)payload;
                com.vungle.warren.downloader.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe_2 dc = (com.vungle.warren.downloader.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe_2)context;
                com.vungle.warren.downloader.eeeeweqweqweeeeeqcqqweqqweqcqweqwcqwwwwwqeqeq_2 event = (com.vungle.warren.downloader.eeeeweqweqweeeeeqcqqweqqweqcqweqwcqwwwwwqeqeq_2)callback;
                    
                ((com.vungle.warren.qcqqweqqcqweqwqewqcqqweqcccc_2) manager).qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe(dc, event);
                break;
            case 5:
                com.vungle.warren.downloader.eeeeweqweqweeeeeqcqqweqqweqcqweqwcqwwwwwqeqeq_2 e = (com.vungle.warren.downloader.eeeeweqweqweeeeeqcqqweqqweqcqweqwcqwwwwwqeqeq_2)payload;

                // Only logs the event's string form at debug level; every other field is ignored
                // in this case.
                Log.d(com.vungle.warren.downloader.eeeeqqqqqweqcqweqwqcqqweqqqqqqqwqwqw_2.eeeewwwwqqwqwqwwqeqeqeeeeqqqqewwwewq, "On progress " + e);
                break;
            default:
                final Loader loader = (Loader)owner;
                final String str = (String) payload;

                // The static Loader call gets the loader, the class in context and the string key.
                // Its result is handed on unchanged in a new runnable built with code 28 and this
                // instance.
                Object loaded = Loader.collectDependencies(loader, (Class)context, str);
                loader.task.execute(new androidx.appcompat.widget.eeeeweqweqweeeeeqcqqweqqweqcqweqwcqwwwwwqeqeq_2(28, this, loaded));
                break;
        }
    }

    /**
     * Argument order differs from field order: taskType comes last. Each reference is stored as
     * given, with no null or type checks.
     */
    public TaskRunnable(Object owner, Object payload, Object context, Object callback, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.payload = payload;
        this.context = context;
        this.callback = callback;
    }
}
