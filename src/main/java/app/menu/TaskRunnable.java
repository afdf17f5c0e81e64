/*
 * Packs a task code and two untyped operands into one Runnable, so that many small jobs can be
 * handed to executors, handlers and threads as instances of a single class. run() switches on
 * taskType, casts target and argument to the types that branch expects, and invokes the matching
 * work. Most branches delegate to a method of the target's type. Others do their work inline:
 * completing futures and task sources, releasing a latch, applying thread settings around a
 * wrapped runnable, or posting a delayed job. The operands must match the branch chosen by
 * taskType, because a mismatch surfaces only at run time as a ClassCastException.
 */
package app.menu;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.applovin.exoplayer2.b.g;
import com.applovin.exoplayer2.l.w;
import com.applovin.exoplayer2.m.n;
import com.applovin.exoplayer2.m.o;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt$configUpdates$1$registration$1;
import com.inmobi.ads.controllers.a;
import com.inmobi.ads.controllers.a$e;
import com.inmobi.media.ja;
import com.inmobi.media.m6;

import components.DeferredSet;
import components.OptionalValueProvider;
import concurrent.AdapterFuture;
import concurrent.PriorityThreadFactory;
import configupdates.ConfigChange;
import forcing.ForcedSender;
import futurebase.BaseFuture;
import futures.CancelledState;
import futures.SettableResult;
import inject.ProviderCallback;
import inject.ValueProvider;
import logging.LogTags;
import priority.UploadPriority;
import results.ResultFuture;
import startup.AsyncHandlers;
import startup.ProfileInstallTask;
import tasks.ResultCompleter;
import transport.EventTransport;
import transport.TransportService;
import transport.TransportTarget;

import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

import kotlinx.coroutines.channels.ProducerScope;

import org.json.JSONObject;

public final class TaskRunnable
implements Runnable {

    /**
     * Selects the branch in run(). Any value without its own case, such as 18, 29 or a negative
     * number, falls through to the default branch.
     */
    public final int taskType;
    /**
     * Receiver or first operand of the chosen branch. It is cast inside run(), so its required
     * type depends entirely on taskType.
     */
    public final Object target;
    /**
     * Second operand, also cast per branch. For task 5 it holds the Runnable, while target holds
     * the executor.
     */
    public final Object argument;

    /**
     * Neither operand is checked here, so a wrong pairing of code and operands is only detected
     * when run() executes.
     */
    public TaskRunnable(int n, Object object, Object object2) {
        this.taskType = n;
        this.target = object;
        this.argument = object2;
    }

    /**
     * Adds the provider to the pending set, or its value once the set has been resolved.
     */
    private final void enqueueDeferred() {
        DeferredSet deferredSet = (DeferredSet)this.target;
        ValueProvider provider = (ValueProvider)this.argument;
        // The set's own monitor guards both the resolved/unresolved check and the add, so a
        // provider cannot slip into pendingProviders after the values list has been created.
        synchronized (deferredSet) {
            // A null values list means the set is not yet resolved. The provider is then kept for
            // later, and provider.get() is not called yet.
            if (deferredSet.values == null) {
                deferredSet.pendingProviders.add(provider);
            } else {
                // Once resolved, the provider is evaluated immediately, and get() runs while the
                // set's lock is still held.
                deferredSet.values.add(provider.get());
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            default: {
                a$e.a((m6)this.target, (a)this.argument);
                return;
            }
            case 28: {
                a.a((Context)this.target, (a)this.argument);
                return;
            }
            case 27: {
                a.a((a)this.target, (JSONObject)this.argument);
                return;
            }
            case 26: {
                a.a((a)this.target, (ja)this.argument);
                return;
            }
            case 25: {
                RemoteConfigKt$configUpdates$1$registration$1.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe((ProducerScope)this.target, (ConfigChange)this.argument);
                return;
            }
            case 24: {
                com.google.firebase.messaging.ccqweqqcqqweqweqweqweweqweqwewwwwwwwwweqweqwe_2 source = (com.google.firebase.messaging.ccqweqqcqqweqweqweqweweqweqwewwwwwwwwweqweqwe_2)this.target;
                TaskCompletionSource completionSource = (TaskCompletionSource)this.argument;
                // getClass() throws NullPointerException for a null source before the try block,
                // so the completion source is left untouched in that case.
                source.getClass();
                try {
                    completionSource.setResult(source.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe());
                }
                catch (Exception exception) {
                    // Any Exception from the call is recorded on the task rather than escaping the
                    // runnable, so callers observe a failed task instead of a thrown error.
                    completionSource.setException(exception);
                }
                return;
            }
            case 23: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.target;
                TaskCompletionSource completionSource = (TaskCompletionSource)this.argument;
                ResultCompleter sharedCompleter = FirebaseMessaging.qqqwwwccqweqqcqweqwqewccqweqcccccqqqqqccccccqweq;
                // The null check happens outside the try, so a null receiver throws here rather
                // than being reported through completionSource.
                firebaseMessaging.getClass();
                try {
                    completionSource.setResult(firebaseMessaging.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe());
                }
                catch (Exception exception) {
                    completionSource.setException(exception);
                }
                return;
            }
            case 22: {
                com.google.firebase.messaging.eeeeweqweqweeeeeqcqqweqqweqcqweqwcqwwwwwqeqeq_2 messagingTarget = (com.google.firebase.messaging.eeeeweqweqweeeeeqcqqweqqweqcqweqwcqwwwwwqeqeq_2)this.target;
                Intent intent = (Intent)this.argument;
                messagingTarget.getClass();
                com.google.firebase.messaging.eeeeweqweqweeeeeqcqqweqqweqcqweqwcqwwwwwqeqeq_2.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe(intent);
                return;
            }
            case 21: {
                ForcedSender sender = (ForcedSender)this.target;
                CountDownLatch countDownLatch = (CountDownLatch)this.argument;
                sender.getClass();
                try {
                    EventTransport transport = sender.transport;
                    // The upload is always requested at HIGHEST priority, whatever priority the
                    // transport's context carried before.
                    UploadPriority priority = UploadPriority.HIGHEST;
                    if (transport instanceof EventTransport) {
                        TransportTarget transportTarget = transport.context.withPriority(priority);
                        TransportService.getInstance().uploader.upload(transportTarget, 1);
                    } else {
                        String tag = LogTags.tag("ForcedSender");
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                }
                catch (SQLException sQLException) {
                    // a failed upload still releases the latch
                }
                // Reached after a successful upload or a caught SQLException, so a thread waiting
                // on the latch is released in both cases.
                countDownLatch.countDown();
                return;
            }
            case 20: {
                Callable callable = (Callable)this.target;
                ResultCompleter completer = (ResultCompleter)this.argument;
                try {
                    Object object = callable.call();
                    AdapterFuture future = (AdapterFuture)completer.future;
                    int flags = AdapterFuture.flags;
                    future.getClass();
                    // A null result is replaced by the NULL_VALUE sentinel, so a successful null
                    // can be told apart from a future that has no value yet.
                    Object value = object == null ? BaseFuture.NULL_VALUE : object;
                    // The compare-and-set succeeds only while the future's value is still null. If
                    // the future was already cancelled or failed, this result is dropped and
                    // complete() is not called a second time.
                    if (BaseFuture.ATOMIC.casValue(future, null, value)) {
                        BaseFuture.complete(future);
                    }
                }
                catch (Exception exception) {
                    // A thrown call is routed to the completer, so the future fails with that
                    // exception instead of staying pending.
                    completer.fail(exception);
                }
                return;
            }
            case 19: {
                PriorityThreadFactory threadFactory = (PriorityThreadFactory)this.target;
                Runnable runnable = (Runnable)this.argument;
                // Process.setThreadPriority(int) applies to the calling thread, so the priority is
                // set on whichever worker thread runs this wrapper, just before the wrapped task
                // runs.
                android.os.Process.setThreadPriority(threadFactory.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                // When threadPolicy is null, the thread keeps its existing StrictMode policy.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 17: {
                this.enqueueDeferred();
                return;
            }
            case 16: {
                OptionalValueProvider optionalProvider = (OptionalValueProvider)this.target;
                ValueProvider provider = (ValueProvider)this.argument;
                // This check runs before the lock is taken. A second provide with a non-empty
                // delegate is rejected, and the handler is left as it was.
                if (optionalProvider.delegate != OptionalValueProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderCallback callback;
                // The handler is read and cleared, and the delegate set, under one lock, so the
                // handler is taken out of the object only once through this path.
                synchronized (optionalProvider) {
                    callback = optionalProvider.handler;
                    optionalProvider.handler = null;
                    optionalProvider.delegate = provider;
                }
                // The callback is invoked after the lock is released, so its code does not run
                // while holding the provider's monitor.
                callback.onProvided(provider);
                return;
            }
            case 15: {
                JobService jobService = (JobInfoSchedulerService)this.target;
                JobParameters jobParameters = (JobParameters)this.argument;
                int serviceFlag = JobInfoSchedulerService.eeeeqqqqqweqcqweqwqcqqweqqqqqqqwqwqw;
                // The false argument tells the scheduler not to reschedule this job.
                jobService.jobFinished(jobParameters, false);
                return;
            }
            case 14: {
                n.a.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe((n.a)this.target, (Exception)this.argument);
                return;
            }
            case 13: {
                n.a.qqqqqcqqweqwqeqeqqcqqweqccqweqcqeeeeqqwqwqwewwwewqqcqweqwqew((n.a)this.target, (String)this.argument);
                return;
            }
            case 12: {
                n.a.eeeeqqqqqweqcqweqwqcqqweqqqqqqqwqwqw((n.a)this.target, (o)this.argument);
                return;
            }
            case 11: {
                w.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe((w)this.target, (w.b)this.argument);
                return;
            }
            case 10: {
                g.a.qqqwwwewwwewqewwwewqwqeqeqqcqqweq((g.a)this.target, (String)this.argument);
                return;
            }
            case 9: {
                ConstraintTrackingWorker.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe((ConstraintTrackingWorker)this.target, (ResultFuture)this.argument);
                return;
            }
            case 8: {
                androidx.work.impl.utils.eeeewwwwqqwqwqwwqeqeqeeeeqqqqewwwewq_2 foregroundTask = (androidx.work.impl.utils.eeeewwwwqqwqwqwwqeqeqeeeeqqqqewwwewq_2)this.target;
                SettableResult result = (SettableResult)this.argument;
                // If the tracked state is already cancelled, the result is cancelled with
                // interruption allowed instead of being tied to a new async foreground-info
                // request.
                if (!(foregroundTask.eeeeqqqqqweqcqweqwqcqqweqqqqqqqwqwqw.state instanceof CancelledState)) {
                    result.completeFrom(foregroundTask.eeeeweqweqweeeeeqcqqweqqweqcqweqwcqwwwwwqeqeq.getForegroundInfoAsync());
                } else {
                    result.cancel(true);
                }
                return;
            }
            case 7: {
                ConstraintTracker.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe((List)this.target, (ConstraintTracker)this.argument);
                return;
            }
            case 6: {
                androidx.work.impl.wwwwccqweqcqqcqqweqeeeecccccccc_2 workTask = (androidx.work.impl.wwwwccqweqcqqcqqweqeeeecccccccc_2)this.target;
                Future future = (ResultFuture)this.argument;
                // Cancellation is propagated only when the work's state is CancelledState. In
                // every other state the future is left running.
                if (workTask.ewwwewqqcqqweqewwwewqqqwqwqwqcqweqwqewqqqwwwweqweqwe.state instanceof CancelledState) {
                    future.cancel(true);
                }
                return;
            }
            case 5: {
                // The argument is passed first and the target second. This matches the second
                // constructor, which stores the runnable in argument and the executor in target.
                TransactionExecutor.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe((Runnable)this.argument, (TransactionExecutor)this.target);
                return;
            }
            case 4: {
                MultiInstanceInvalidationClient$callback$1.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe((MultiInstanceInvalidationClient)this.target, (String[])this.argument);
                return;
            }
            case 3: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer)this.target;
                Context context = (Context)this.argument;
                profileInstallerInitializer.getClass();
                // From API 28 onward the main-looper handler is built through
                // AsyncHandlers.create. Older versions get a plain main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so n is in the range 0 to 999. For example, n = 437
                // gives a delay of 5437 ms, and every delay lands between 5000 and 5999 ms.
                int n = new Random().nextInt(Math.max(1000, 1));
                // The install job is posted with a delay rather than run inline, so it executes
                // later on the main looper.
                handler.postDelayed(new ProfileInstallTask(context, 0), (long)(n + 5000));
                return;
            }
            case 2: {
                DispatchQueue.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe((DispatchQueue)this.target, (Runnable)this.argument);
                return;
            }
            case 1: {
                ((androidx.core.content.res.eeeeqcqweqwqewweqweqweewwwewqqweqcqweqwqcqweqwqewweqweqwe_2)this.target).cqqqqwwwqqqqeeeewqeqeqwqeqeqqqqwwwcccccccc((Typeface)this.argument);
                return;
            }
            case 0: {
                SequentialExecutor sequentialExecutor = (SequentialExecutor)this.target;
                Runnable runnable = (Runnable)this.argument;
                // A null executor throws here, before the runnable runs and before scheduleNext
                // could be reached.
                sequentialExecutor.getClass();
                try {
                    runnable.run();
                }
                finally {
                    // The finally block makes the executor schedule its next task even when the
                    // current one throws, so one failure does not stall the queue. The exception
                    // still propagates after scheduleNext returns.
                    sequentialExecutor.scheduleNext();
                }
                return;
            }
        }
    }

    /**
     * This constructor fixes taskType at 5 and stores the operands in the order that case 5 reads
     * them back, with the runnable in argument and the executor in target.
     */
    public TaskRunnable(Runnable runnable, TransactionExecutor transactionExecutor) {
        this.taskType = 5;
        this.argument = runnable;
        this.target = transactionExecutor;
    }
}
