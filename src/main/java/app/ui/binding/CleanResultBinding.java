/*
 * Abstract binding base for a result screen. It holds final references to two icons, two panels,
 * two buttons, a container and a progress bar, plus an assignable result model. A subclass
 * resolves the views from the inflated layout and hands them to this constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.weldenex.myfilemanage.cleanResult.CleanResultModel;

public abstract class CleanResultBinding extends ViewDataBinding {

	/**
	 * The parameter order must match what subclasses pass; the two image views and the two buttons
	 * share a type, so swapping either pair would not fail but would wire the wrong view.
	 */
	public CleanResultBinding(Object dataBindingTag, View root, AppCompatImageView cleanIcon, AppCompatImageView resultIcon, LinearLayout leftPanel, LinearLayout rightPanel, AppCompatButton firstButton, AppCompatButton secondButton, FrameLayout adContainer, ProgressBar progressBar) {
		super(root, 4, dataBindingTag);
		this.cleanIcon = cleanIcon;
		this.resultIcon = resultIcon;
		this.leftPanel = leftPanel;
		this.rightPanel = rightPanel;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.adContainer = adContainer;
		this.progressBar = progressBar;
	}

	public final AppCompatImageView cleanIcon;

	public final AppCompatImageView resultIcon;

	public final LinearLayout leftPanel;

	public final LinearLayout rightPanel;

	public final AppCompatButton firstButton;

	public final AppCompatButton secondButton;

	/**
	 * This is the only non-final field, so the model can be set or replaced after construction; it
	 * stays null until assigned.
	 */
	public CleanResultModel resultModel;

	public final FrameLayout adContainer;

	public final ProgressBar progressBar;
}
