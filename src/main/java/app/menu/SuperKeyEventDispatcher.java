/*
 * Adapts a DelegatingKeyEventHost to the key-dispatch interface by passing each
 * superDispatchKeyEvent call to handleKeyEvent and returning its result unchanged.
 */
package app.menu;

import android.view.KeyEvent;

public final class SuperKeyEventDispatcher
implements androidx.core.view.eeeewwwwqqwqwqwwqeqeqeeeeqqqqewwwewq_2 {
    public final KeyEventHost wrapped;

    public SuperKeyEventDispatcher(DelegatingKeyEventHost interceptor) {
        this.wrapped = interceptor;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.wrapped.handleKeyEvent(keyEvent);
    }
}
