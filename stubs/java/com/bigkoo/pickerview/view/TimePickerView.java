// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * A date/time picker: one wheel for each field switched on by type (year, month, day, hours,
 * minutes, seconds). Years run from 1900 to 2100; the day wheel follows the chosen month.
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final OnTimeSelectListener listener;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final WheelView hours;
    private final WheelView minutes;
    private final WheelView seconds;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        super(context);
        this.listener = listener;
        boolean[] shown = type != null && type.length == 6 ? type : new boolean[]{true, true, true, true, true, true};
        year = wheel(context, new NumericWheelAdapter(START_YEAR, END_YEAR), shown[0]);
        month = wheel(context, new NumericWheelAdapter(1, 12), shown[1]);
        day = wheel(context, new NumericWheelAdapter(1, 31), shown[2]);
        hours = wheel(context, new NumericWheelAdapter(0, 23), shown[3]);
        minutes = wheel(context, new NumericWheelAdapter(0, 59), shown[4]);
        seconds = wheel(context, new NumericWheelAdapter(0, 59), shown[5]);
        OnItemSelectedListener dayRange = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        year.setOnItemSelectedListener(dayRange);
        month.setOnItemSelectedListener(dayRange);
        setDate(Calendar.getInstance());
    }

    private WheelView wheel(Context context, NumericWheelAdapter adapter, boolean shown) {
        WheelView wheel = new WheelView(context);
        wheel.setAdapter(adapter);
        wheel.setCyclic(false);
        if (shown) {
            addWheel(wheel);
        }
        return wheel;
    }

    /** Number of days in the selected month of the selected year. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + year.getCurrentItem(), month.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int current = day.getCurrentItem();
        day.setAdapter(new NumericWheelAdapter(1, days));
        day.setCurrentItem(Math.min(current, days - 1));
    }

    /** Moves the wheels to this date. */
    public void setDate(Calendar date) {
        Calendar calendar = date != null ? date : Calendar.getInstance();
        int y = Math.max(START_YEAR, Math.min(END_YEAR, calendar.get(Calendar.YEAR)));
        year.setCurrentItem(y - START_YEAR);
        month.setCurrentItem(calendar.get(Calendar.MONTH));
        updateDays();
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        hours.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        minutes.setCurrentItem(calendar.get(Calendar.MINUTE));
        seconds.setCurrentItem(calendar.get(Calendar.SECOND));
    }

    @Override
    protected void onConfirm() {
        if (listener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + year.getCurrentItem(), month.getCurrentItem(), day.getCurrentItem() + 1,
                hours.getCurrentItem(), minutes.getCurrentItem(), seconds.getCurrentItem());
        // The view passed here is always null in this stub, unlike Android-PickerView, which
        // passes the view the picker was shown for with show(View).
        listener.onTimeSelect(calendar.getTime(), null);
    }
}
