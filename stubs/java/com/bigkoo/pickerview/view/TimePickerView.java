// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served:
// wheels of year, month, day, hour, minute and second (those switched on by setType), kept
// within the range; the chosen date goes to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final Calendar initial;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] lows = new int[6];
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public TimePickerView(Context context, Options options, OnTimeSelectListener listener,
                          boolean[] type, Calendar date, Calendar start, Calendar end) {
        super(context, options);
        this.listener = listener;
        this.type = type != null && type.length == 6 ? type : new boolean[]{true, true, true, false, false, false};
        this.start = start != null ? (Calendar) start.clone() : yearStart(1900);
        this.end = end != null ? (Calendar) end.clone() : yearStart(2101);
        Calendar chosen = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        if (chosen.before(this.start)) chosen = (Calendar) this.start.clone();
        if (chosen.after(this.end)) chosen = (Calendar) this.end.clone();
        initial = chosen;
        for (int i = 0; i < 6; i++) {
            final int level = i;
            wheels[i] = addWheel();
            wheels[i].setVisibility(this.type[i] ? NumberPicker.VISIBLE : NumberPicker.GONE);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(level + 1, current());
                }
            });
        }
        fill(0, initial);
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    /** Lowest and highest value of a field, given the fields above it as in c. */
    private int[] bounds(int level, Calendar c) {
        int field = FIELDS[level];
        int low = c.getActualMinimum(field);
        int high = c.getActualMaximum(field);
        if (level == 0) {
            low = start.get(Calendar.YEAR);
            high = end.get(Calendar.YEAR);
        } else {
            boolean atStart = true;
            boolean atEnd = true;
            for (int i = 0; i < level; i++) {
                atStart &= c.get(FIELDS[i]) == start.get(FIELDS[i]);
                atEnd &= c.get(FIELDS[i]) == end.get(FIELDS[i]);
            }
            if (atStart) low = Math.max(low, start.get(field));
            if (atEnd) high = Math.min(high, end.get(field));
        }
        return new int[]{low, Math.max(low, high)};
    }

    /** Rebuilds the wheels from level down, keeping each value as near as the range allows. */
    private void fill(int from, Calendar wanted) {
        Calendar c = (Calendar) wanted.clone();
        if (from <= 2) {
            // Day 1 while the year and month change, so a short month does not roll over.
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        for (int level = from; level < 6; level++) {
            int[] b = bounds(level, c);
            int field = FIELDS[level];
            int value = Math.max(b[0], Math.min(b[1], wanted.get(field)));
            c.set(field, value);
            lows[level] = b[0];
            String[] texts = new String[b[1] - b[0] + 1];
            for (int v = b[0]; v <= b[1]; v++) {
                int shown = level == 1 ? v + 1 : v;
                texts[v - b[0]] = (level >= 3 && shown < 10 ? "0" : "") + shown + UNITS[level];
            }
            setWheelTexts(wheels[level], texts, value - b[0]);
            wheels[level].setVisibility(type[level] ? NumberPicker.VISIBLE : NumberPicker.GONE);
        }
    }

    /** The date the wheels show; hidden fields keep the initial date's values. */
    private Calendar current() {
        Calendar c = (Calendar) initial.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int level = 0; level < 6; level++) {
            if (level == 2) continue;
            c.set(FIELDS[level], lows[level] + wheels[level].getValue());
        }
        int day = lows[2] + wheels[2].getValue();
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    @Override
    public void returnData() {
        if (listener != null) {
            Calendar c = current();
            if (c.before(start)) c = (Calendar) start.clone();
            if (c.after(end)) c = (Calendar) end.clone();
            listener.onTimeSelect(c.getTime(), clickedView());
        }
    }
}
