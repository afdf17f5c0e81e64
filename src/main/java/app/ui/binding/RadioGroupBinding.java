/*
 * Abstract binding base that holds a radio group, its two radio buttons and a ViewPager for a
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class RadioGroupBinding extends ViewDataBinding {

    public final RadioGroup optionGroup;

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    public final ViewPager viewPager;

    public RadioGroupBinding(
            Object _bindingComponent, View _root, RadioGroup optionGroup, RadioButton first_radio,
            RadioButton second_radio, ViewPager viewPager) {
        // Zero observed local fields, so ViewDataBinding sets up no change listeners here.
        super(_root, 0, _bindingComponent);
        this.optionGroup = optionGroup;
        this.firstRadio = first_radio;
        this.secondRadio = second_radio;
        this.viewPager = viewPager;
    }
}
