/*
 * Abstract data-binding base for the home fragment layout. A subclass looks up the header, top
 * bar, clean button and the scan, status, ad, settings, cache and junk containers and passes them
 * to the constructor, which keeps them as final fields. The viewModel and fragment fields start
 * null, and setFragment is the declared way to hand in the FragHome, with its body in the
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.weldenex.myfilemanage.main.fragHome.FragHome;
import com.weldenex.myfilemanage.main.fragHome.FragHomeModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    public final AppCompatButton cleanButton;
    public final RelativeLayout scanLayout;
    public final LinearLayout statusLayout;
    public final FrameLayout adSlot;
    public final RelativeLayout settingsLayout;
    public final RelativeLayout cacheLayout;
    public final RelativeLayout junkLayout;

    public final RelativeLayout topBar;
    /**
     * Plain public fields with no setter here, so writing them directly does not call
     * requestRebind.
     */
    public FragHomeModel viewModel;
    public FragHome fragment;

    public final View headerView;
    
    /**
     * Argument order differs from field order; swapping two of the same-typed RelativeLayout
     * arguments still compiles but binds the wrong views.
     */
    public HomeFragmentBinding(Object _bindingComponent, View _root,
                               View headerView,
                               RelativeLayout topBar,
                               AppCompatButton cleanButton,
                               RelativeLayout scanLayout,

                               LinearLayout statusLayout,
                               FrameLayout adSlot,
                               RelativeLayout settingsLayout,
                               RelativeLayout cacheLayout,
                               RelativeLayout junkLayout
                               ) {
        super(_root, 8, _bindingComponent);
        this.headerView = headerView;
        this.topBar = topBar;
        this.cleanButton = cleanButton;
        this.scanLayout = scanLayout;
        this.statusLayout = statusLayout;
        this.adSlot = adSlot;
        this.settingsLayout = settingsLayout;
        this.cacheLayout = cacheLayout;
        this.junkLayout = junkLayout;
    }

    public abstract void setFragment(FragHome homeFragment);
}
