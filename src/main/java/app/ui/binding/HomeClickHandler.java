/*
 * Forwards every click to the FragHome it holds.
 */
package app.ui.binding;

import android.view.View;

import com.weldenex.myfilemanage.main.fragHome.FragHome;

public final class HomeClickHandler implements View.OnClickListener {
    public FragHome fragHome;

    public HomeClickHandler() {
    }

    @Override
    public void onClick(View view) {
        // fragHome must be set before the first click, or this call throws NullPointerException.
        this.fragHome.onClick(view);
    }
}
