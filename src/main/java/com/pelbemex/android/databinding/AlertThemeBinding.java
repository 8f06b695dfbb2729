/*
 * Declares the view handles of the theme picker dialog: title, ok and cancel texts, and three
 * radio buttons for auto, day and night themes. inflate inflates R.layout.alert_theme through
 * ViewDataBinding, which returns the matching implementation cast to this type.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbemex.android.premium.R;

public abstract class AlertThemeBinding extends ViewDataBinding
{

    public final TextView cancel;
    public final TextView ok;
    public final AppCompatRadioButton themeAuto;
    public final RadioButton themeDay;
    public final AppCompatRadioButton themeNight;
    public final TextView title;

    /**
     * The implementation passes the RadioGroup found by id as radioGroup. themeAuto and themeNight
     * are AppCompatRadioButton while themeDay is a plain RadioButton.
     */
    protected AlertThemeBinding(Object bindingComponent, View root, int localFieldCount, TextView cancel, TextView ok, RadioGroup radioGroup, AppCompatRadioButton themeAuto, RadioButton themeDay, AppCompatRadioButton themeNight, TextView title)
    {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.ok = ok;
        this.themeAuto = themeAuto;
        this.themeDay = themeDay;
        this.themeNight = themeNight;
        this.title = title;
    }

    public static AlertThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        return (AlertThemeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.alert_theme, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
