/*
 * Packs several small deferred jobs into one Runnable whose integer type picks the job run()
 * performs, with target naming the object it acts on and data holding its input or scratch state.
 * The constructors fix type, target and data together, and run() casts both objects to the types
 * its chosen case expects, so a mismatched pairing fails with a ClassCastException. The jobs
 * report an error, drop a tracked view, report views that are visible enough, fetch and store the
 * WebView user agent, or hand a queued task to a presenter.
 */
package app.ads.task;

import android.content.Context;
import android.graphics.Rect;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import androidx.core.util.Consumer;

import app.ads.dispatch.AdDispatcher;
import app.ads.present.PendingTask;
import app.ads.present.Presenter;
import app.ads.view.ViewHolder;
import app.ads.worker.AsyncWorker;
import app.menu.StringDecoder;
import app.work.DatabaseException;
import app.work.Executor;

import com.vungle.warren.VungleLogger;
import com.vungle.warren.qcqweqwqewwwwweeeeweqweqweccccqqqwww_2;
import com.vungle.warren.weqweqweqweqcqweqwwqeqeqcqqqqwwwweqweqwe_2;
import com.vungle.warren.error.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe_2;
import com.vungle.warren.model.cqcccccqqcqweqwqewccqweq_2;
import com.vungle.warren.utility.cqqqqwwwqqqqeeeewqeqeqwqeqeqqqqwwwcccccccc;
import com.vungle.warren.utility.eeeeqcqweqwqewweqweqweewwwewqqweqcqweqwqcqweqwqewweqweqwe_2;
import com.vungle.warren.utility.eeeewwwwqqwqwqwwqeqeqeeeeqqqqewwwewq_2;
import com.vungle.warren.utility.wwwwqcqweqwqeweeeewqeqeqwwwwqcqqweqqweqcqweqweeeewqeqeqqqqwww_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public final class TaskRunnable implements Runnable {
    // Selects which task run() performs.
    public final int type;
    /**
     * The object the chosen case acts on; its expected class depends on type.
     */
    public final Object target;
    /**
     * The case's input: a message, a WeakReference, a reusable view list, a Consumer, or a
     * queue-like object, depending on type.
     */
    public final Object data;

    public TaskRunnable(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    /**
     * Type 4 reaches the default branch of run(), which drains one task from the object built
     * here.
     */
    public TaskRunnable(Presenter presenter) {
        this.type = 4;
        this.target = presenter;
        this.data = new weqweqweqweqcqweqwwqeqeqcqqqqwwwweqweqwe_2(17);
    }

    @Override // java.lang.Runnable
    public final void run() {
        String version;
        int i = this.type;
        Object obj = this.target;
        Object obj2 = this.data;
        switch (i) {
            case 0:
                // Wraps the message held in data in an exception and passes it to the ErrorHandler
                // in target.
                qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe_2 vungleException = new qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe_2((String) obj2);
                ((ErrorHandler) obj).onError(vungleException);
                return;
            case 1:
                wwwwqcqweqwqeweeeewqeqeqwwwwqcqqweqqweqcqweqweeeewqeqeqqqqwww_2 impressionTracker = (wwwwqcqweqwqeweeeewqeqeqwwwwqcqqweqqweqcqweqweeeewqeqeqqqqwww_2) obj;
                // Cancels any other pending post of this same runnable before the cleanup below.
                impressionTracker.weqweqweqqqqwqeqeqwwwwqweqcqweqw.removeCallbacks(this);
                // The view holder may already be collected; in that case nothing is removed.
                ViewHolder viewHolder = (ViewHolder) ((WeakReference) obj2).get();
                if (viewHolder != null) {
                    cqqqqwwwqqqqeeeewqeqeqwqeqeqqqqwwwcccccccc remove = (cqqqqwwwqqqqeeeewqeqeqwqeqeqqqqwwwcccccccc) impressionTracker.qqqwwwccqweqqcqweqwqewccqweqcccccqqqqqccccccqweq.remove(viewHolder);
                    if (remove != null) {
                        // The value removed from the first collection is then removed from the
                        // second.
                        impressionTracker.eeeeweqweqweeeeeqcqqweqqweqcqweqwcqwwwwwqeqeq.remove(remove);
                    }
                }
                return;
            case 2:
                // Collect views that are at least threshold percent visible, then report their impressions.
                eeeeqcqweqwqewweqweqweewwwewqqweqcqweqwqcqweqwqewweqweqwe_2 visibilityTracker = (eeeeqcqweqwqewweqweqweewwwewqqweqcqweqwqcqweqwqewweqweqwe_2) obj;
                // Clears a flag on the tracker before scanning.
                visibilityTracker.qqqwwwewwwewqewwwewqwqeqeqqcqqweq = false;
                Map<View, eeeewwwwqqwqwqwwqeqeqeeeeqqqqewwwewq_2> map = visibilityTracker.cqqqqwwwqqqqeeeewqeqeqwqeqeqqqqwwwcccccccc;
                for (Map.Entry<View, eeeewwwwqqwqwqwwqeqeqeeeeqqqqewwwewq_2> entry : map.entrySet()) {
                    View key = entry.getKey();
                    int i2 = entry.getValue().qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe;
                    boolean z = false;
                    // Only views that are VISIBLE (value 0) and attached to a parent are measured.
                    if (key != null && key.getVisibility() == 0 && key.getParent() != null) {
                        Rect rect = visibilityTracker.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe;
                        // The tracker's shared Rect is reused for every view and overwritten on
                        // each call.
                        if (key.getGlobalVisibleRect(rect)) {
                            // Areas are computed as long so that width times height cannot
                            // overflow int.
                            long height = (long) key.getHeight() * key.getWidth();
                            long height2 = (long) rect.height() * rect.width();
                            // A view with zero area is never reported, which also avoids dividing
                            // by it.
                            if (height > 0) {
                                // Compares visible area as a percentage without division: a
                                // 100x100 view with 100x50 visible and threshold 50 gives 5000*100
                                // >= 50*10000, so it is collected.
                                if (height2 * 100 >= i2 * height) {
                                    z = true;
                                }
                            }
                        }
                    }
                    if (z) {
                        ((ArrayList) obj2).add(key);
                    }
                }
                // Views are reported and removed in a second loop, so the map is not changed while
                // its entry set is being iterated.
                ArrayList<View> arrayList2 = (ArrayList<View>) obj2;
                for (View view : arrayList2) {
                    eeeewwwwqqwqwqwwqeqeqeeeeqqqqewwwewq_2 viewItem = map.get(view);
                    if (viewItem != null) {
                        weqweqweqweqcqweqwwqeqeqcqqqqwwwweqweqwe_2 ellipsisProvider = viewItem.ccqweqqqqqqcqqweqqqqwwwqqqq;
                        if (ellipsisProvider != null) {
                            qcqweqwqewwwwweeeeweqweqweccccqqqwww_2 adPresenter = (qcqweqwqewwwwweeeeweqweqweccccqqqwww_2) ellipsisProvider.qcqqweqqcqweqwqewqcqqweqcccc;
                            Log.d("qcqweqwqewwwwweeeeweqweqweccccqqqwww", "onImpression() " + adPresenter.hashCode());
                            AsyncWorker asyncWorker = adPresenter.cqcccccqqcqweqwqewccqweq;
                            if (asyncWorker == null) {
                                adPresenter.eeeeqcqweqwqewweqweqweewwwewqqweqcqweqwqcqweqwqewweqweqwe.set(true);
                            } else {
                                ((FetchTask) asyncWorker).setProgress(100.0f, 1);
                            }
                        }
                    }
                    // Each collected view leaves the map, so its impression is reported at most
                    // once.
                    map.remove(view);
                }
                // The list is created once in the constructor and reused across runs, so it must
                // be emptied here.
                arrayList2.clear();
                return;
            case 3:
                AdDispatcher adDispatcher = (AdDispatcher) obj;
                StringDecoder stringDecoder = new StringDecoder(adDispatcher.provider, adDispatcher.executor);
                Consumer consumer = (Consumer) obj2;
                try {
                    // May throw when WebView is unavailable; the catch below turns any failure
                    // into a null result.
                    version = WebSettings.getDefaultUserAgent((Context) stringDecoder.data);
                    consumer.accept(version);
                    // The fetched user agent is also saved under the "userAgent" key through the
                    // dispatcher's executor.
                    cqcccccqqcqweqwqewccqweq_2 modelValue = new cqcccccqqcqweqwqewccqweq_2("userAgent");
                    modelValue.cqqqqwwwqqqqeeeewqeqeqwqeqeqqqqwwwcccccccc(version, "userAgent");
                    ((Executor) stringDecoder.executor).execute(modelValue);
                } catch (Exception e) {
                    // Only database and Android runtime failures get a log line; the consumer
                    // receives null for every exception.
                    if (e instanceof DatabaseException) {
                        VungleLogger.cqqqqwwwqqqqeeeewqeqeqwqeqeqqqqwwwcccccccc((String) stringDecoder.tag, "Ran into database issue");
                    }
                    if (e instanceof AndroidRuntimeException) {
                        VungleLogger.cqqqqwwwqqqqeeeewqeqeqwqeqeqqqqwwwcccccccc((String) stringDecoder.tag, "WebView could be missing here");
                    }
                    consumer.accept(null);
                    return;
                }
                return;
            default:
                // Takes the next pending task from data, passing it to the presenter in target.
                PendingTask pendingTask = ((weqweqweqweqcqweqwwqeqeqcqqqqwwwweqweqwe_2) obj2).weqweqweqqqqwqeqeqwwwwqweqcqweqw();
                if (pendingTask != null) {
                    ((Presenter) obj).handle(pendingTask);
                    return;
                }
                // Running with an empty queue is treated as a programming error.
                throw new IllegalStateException("No pending post available");
        }
    }

    /**
     * Type 2 starts with an empty list that run() fills with qualifying views and clears
     * afterwards.
     */
    public TaskRunnable(eeeeqcqweqwqewweqweqweewwwewqqweqcqweqwqcqweqwqewweqweqwe_2 visibilityTracker) {
        this.type = 2;
        this.target = visibilityTracker;
        this.data = new ArrayList();
    }
}
