/*
 * Refreshes a pace filter's label whenever the range slider moves. Each slider value is divided by
 * the current pace unit's factor and rounded to an int. The results are passed with " - " to
 * j_2.V, and that output is followed by the unit's string and written to the holder's paceValue
 * text.
 */
package app.views;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import math.Rounding;
import preferences.PreferencesHolder;
import sliders.SliderChangeListener;

public final class PaceSliderListener implements SliderChangeListener {
    public final PaceFilterViewHolder owner;
    public final RangeSlider slider;

    public PaceSliderListener(PaceFilterViewHolder owner, RangeSlider slider) {
        super();
        this.owner = owner;
        this.slider = slider;
    }

    @Override  // sliders.SliderChangeListener
    public final void onValueChange(Object obj, float value, boolean fromUser) {
        PaceFilterViewHolder holder = this.owner;
        View view = this.slider;
        // Values come from the slider passed in, while the stored slider only supplies a Context
        // for the unit string.
        RangeSlider slider = (RangeSlider) obj;
        Iterable values = slider.getValues();
        Collection arrayList = new ArrayList(kotlin.collections.f_2.N(values, 10));
        Iterator it = values.iterator();
        while (it.hasNext()) {
            // The unit is read on every change, and fromUser is never checked, so changes made in
            // code update the label too. Example: with a factor of 2, values 10 and 16 become 5
            // and 8.
            arrayList.add(Integer.valueOf(Rounding.roundToInt(((Number) it.next()).floatValue() / PreferencesHolder.getPaceUnit().getPaceFactor())));
        }
        String joined = kotlin.collections.j_2.V(arrayList, " - ", null, null, 0, null, null, 62);
        TextView textView = holder.binding.paceValue;
        String format = String.format("%s %s", Arrays.copyOf(new Object[]{joined, view.getContext().getString(PreferencesHolder.getPaceUnit().getUnitResId())}, 2));
        textView.setText(format);
    }
}
