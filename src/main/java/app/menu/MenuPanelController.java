/*
 * Serves several unrelated callback roles from one class, picked by the constructor through the
 * mode and the type stored in host. Menu close and submenu open forward to the panel callbacks of
 * a ToolbarHost. collectDependencies recycles items inline or posts them to a main-looper Handler.
 * onError reports error 26 to an ad request, loader or playback, depending on the mode. Each
 * method casts host to the type its role expects, so calling it on an instance built for another
 * role fails the cast. The closing flag is shared by all roles as a guard against re-entry or
 * repeated runs.
 */
package app.menu;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.ActionMenuView;

import com.vungle.warren.VungleLogger;

import java.util.List;

public final class MenuPanelController
implements app.work.dispatch.MenuPresenterCallback,
app.callback.ResultCallback {
    public final int mode;
    /**
     * Holds a ToolbarHost, a LoadTask, a Handler, a descriptor list or any object, depending on
     * the constructor used.
     */
    public Object host;
    public boolean closing;

    public MenuPanelController(ToolbarHost interceptor) {
        this.mode = 0;
        this.host = interceptor;
    }

    @Override
    public final void onCloseMenu(app.work.dispatch.PanelMenu menu2, boolean bl2) {
        // Dismissing the popup below can lead back into onCloseMenu, and this check turns that
        // nested call into a no-op.
        if (this.closing) {
            return;
        }
        this.closing = true;
        ActionMenuView menuView = ((ToolbarHost)this.host).decorToolbar.toolbar.menuView;
        if (menuView != null) {
            androidx.appcompat.widget.eeeewwwwqqwqwqwwqeqeqeeeeqqqqewwwewq_2 presenter = menuView.weqweqweqweqcqweqwwqeqeqcqqqqwwwweqweqwe;
            if (presenter != null) {
                presenter.eeeeqqqqqweqcqweqwqcqqweqqqqqqqwqwqw();
                app.work.dispatch.SubmenuPopup popup = presenter.weqweqweqweqcqweqwwqeqeqcqqqqwwwweqweqwe;
                // The popup is dismissed only while it is showing, so closing a menu that has no
                // open submenu skips this step.
                if (popup != null && popup.isShowing()) {
                    popup.host.dismiss();
                }
            }
        }
        ((ToolbarHost)this.host).getDataBinder.onPanelClosed(108, menu2);
        // The flag is cleared only after the panel-closed callback, so each later close runs again
        // in full.
        this.closing = false;
    }

    public MenuPanelController(app.ads.task.LoadTask adLoadCallback, int n2) {
        this.mode = n2;
        this.host = adLoadCallback;
        this.closing = false;
    }

    @Override
    public final boolean onOpenSubMenu(app.work.dispatch.PanelMenu menu2) {
        ((ToolbarHost)this.host).getDataBinder.onMenuOpened(108, menu2);
        // Returning true tells the menu that the submenu open was handled.
        return true;
    }

    /**
     * Every mode except 4 gets a main-looper Handler with message callback 0. Mode 4 leaves host
     * null and starts with closing already true.
     */
    public MenuPanelController(int n2) {
        this.mode = n2;
        if (n2 != 4) {
            this.host = new Handler(Looper.getMainLooper(), new app.engine.MessageCallback(0));
            return;
        }
        this.closing = true;
    }

    @Override
    public final void onComplete() {
    }

    // Recycles directly unless a recycle is already running or the caller forces it onto the handler.
    public final synchronized void collectDependencies(app.engine.SizedItem sizedItem, boolean bl) {
        // While an inline recycle is running, closing is true, so a recycle requested from inside
        // it is posted as message 1 rather than nested. Passing bl as true always takes the posted
        // path.
        if (!this.closing && !bl) {
            this.closing = true;
            sizedItem.recycle();
            this.closing = false;
        } else {
            ((Handler)this.host).obtainMessage(1, sizedItem).sendToTarget();
        }
    }

    // The host type depends on the mode; each branch reports error code 26 once.
    @Override
    public final void onError() {
        // Mode 5 has its own branch. Mode 6 leaves the switch and runs the playback code after it.
        // Every other mode takes the default branch.
        switch (this.mode) {
            default: {
                // onError never clears closing, so each role reports its error at most once per
                // instance.
                if (this.closing) {
                    return;
                }
                this.closing = true;
                app.ads.adapter.AdRequest request = (app.ads.adapter.AdRequest)this.host;
                app.ads.task.LoadListener listener = request.listener;
                // When no listener is set, the logging and the timeout cancel still run.
                if (listener != null) {
                    com.vungle.warren.error.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe_2 error = new com.vungle.warren.error.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe_2(26);
                    String placementId = request.config.placementId;
                    ((com.vungle.warren.eeeeewwwewqeeeewwwwqcqweqwqew_2)listener).qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe(placementId, error);
                }
                VungleLogger.cqqqqwwwqqqqeeeewqeqeqwqeqeqqqqwwwcccccccc(app.ads.adapter.AdLoader.class.getSimpleName().concat("#onError"), new com.vungle.warren.error.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe_2(26).getLocalizedMessage());
                app.ads.adapter.AdRequest request2 = (app.ads.adapter.AdRequest)this.host;
                // null check on the owner
                request2.owner.getClass();
                ((Handler)request2.timeout.handler).removeCallbacksAndMessages(null);
                return;
            }
            case 5: {
                if (this.closing) {
                    return;
                }
                this.closing = true;
                ((app.ads.adapter.AdLoader)this.host).fail(26);
                VungleLogger.cqqqqwwwqqqqeeeewqeqeqwqeqeqqqqwwwcccccccc(app.ads.adapter.AdLoader.class.getSimpleName().concat("#onError"), new com.vungle.warren.error.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe_2(26).getLocalizedMessage());
                ((app.ads.adapter.AdLoader)this.host).destroy();
                return;
            }
            // Case 6 has no body, so control drops to the end of the switch.
            case 6: 
        }
        if (this.closing) {
            return;
        }
        this.closing = true;
        com.vungle.warren.error.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe_2 error = new com.vungle.warren.error.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe_2(26);
        app.ads.adapter.AdPlayback playback = (app.ads.adapter.AdPlayback)this.host;
        int pending = app.ads.adapter.AdPlayback.pendingRequests;
        // Failure is reported before logging, then the player is closed and all pending timeout
        // messages are removed.
        playback.onFailure(error);
        VungleLogger.cqqqqwwwqqqqeeeewqeqeqwqeqeqqqqwwwcccccccc(app.ads.adapter.AdPlayback.class.getSimpleName(), error.getLocalizedMessage());
        app.ads.adapter.AdPlayback playback2 = (app.ads.adapter.AdPlayback)this.host;
        playback2.player.close();
        ((Handler)playback2.timeout.handler).removeCallbacksAndMessages(null);
    }

    public MenuPanelController(int n2, Object object, boolean bl2) {
        this.mode = n2;
        this.host = object;
        this.closing = bl2;
    }

    public MenuPanelController(List list, boolean bl2) {
        // This constructor always sets mode 8 and rejects a null list with the "descriptors"
        // label.
        this.mode = 8;
        app.util.Checks.checkNotNull(list, "descriptors");
        this.host = list;
        this.closing = bl2;
    }
}
