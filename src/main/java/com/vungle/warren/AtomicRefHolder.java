/*
 * Holds three untyped atomic references, each starting null, which callers can read and swap
 * safely across threads.
 */
package com.vungle.warren;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicRefHolder {
    public final AtomicReference callbackRef = new AtomicReference<>();
    public final AtomicReference pendingRef = new AtomicReference<>();
    public final AtomicReference stateRef = new AtomicReference<>();

}
