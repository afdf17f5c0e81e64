/*
 * Runs a BoundedCache in one of two modes, fixed by the chosen constructor through state. Mode 0
 * weighs SizedItem entries by size and passes each enqueued item to the host tracker's
 * collectDependencies. Mode 1 weighs every entry as 1 and offers each enqueued PendingWork to a
 * shared static deque.
 */
package app.queue;

import ads.InMobiBridge;

import java.util.ArrayDeque;

import cache.BoundedCache;

import pending.PendingWork;

import tasks.SizedItem;
import tasks.TaskStateTracker;

import worker.WorkerHandle;

public final class ChainedTask extends BoundedCache {

    // 0: sized entries handed to the tracker in host; 1: pending work queued for reuse.
    public final int state;
    public Object host;

    /**
     * Mode 0. host is left null here, and enqueue does nothing until it is set.
     */
    public ChainedTask(long delay) {
        super(delay);
        this.state = 0;
    }

    /**
     * Mode 1, with 500 as the fixed super argument. Neither override reads the bridge stored in
     * host.
     */
    public ChainedTask(InMobiBridge bridge) {
        super(500L);
        this.state = 1;
        this.host = bridge;
    }

    @Override
    public final int sizeOf(Object request) {
        switch (state) {
            case 0:
                SizedItem sizedItem = (SizedItem) request;
                // A null entry still weighs 1. An item whose getSize returns 8 weighs 8.
                return sizedItem != null ? sizedItem.getSize() : 1;
            default:
                return 1;
        }
    }

    @Override
    public final void enqueue(Object wrapper, Object entry) {
        switch (state) {
            case 0:
                WorkerHandle handle = (WorkerHandle) wrapper;
                SizedItem task = (SizedItem) entry;
                StringDecoder decoder = (StringDecoder) this.host;
                // Both host and entry must be non-null. Otherwise nothing happens.
                if (decoder != null && task != null) {
                    ((TaskStateTracker) decoder).host.collectDependencies(task, true);
                }
                break;
            default:
                PendingWork lambda = (PendingWork) entry;
                ArrayDeque deque = PendingWork.pendingQueue;
                // pendingQueue is static and shared across instances, so each offer locks on the
                // deque itself.
                synchronized (deque) {
                    deque.offer(lambda);
                }
                break;
        }
    }
}
