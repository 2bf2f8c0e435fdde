/*
 * Shows a popup with one or two wheel pickers. The user taps a single year, month, day, or
 * hour-and-half-hour value inside a start/end range, and the value goes back through a
 * TitleSelectCallback. The constructor styles both wheels. Then one of setYear, setMonth, setDay
 * or setHours fills the first wheel (and, for hours, the second), and showPopupWindow toggles the
 * popup at an anchor. Every setter reuses the same first wheel, so the last one called decides its
 * contents and click listener. A tap reports a value computed from the wheel's current index plus
 * the range's first value, then dismisses the popup.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.contrarywind.listener.OnItemClickListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.PopupwindowTimeSelectLayoutBinding;
import com.lorrotro.sweetchat.interfaces.TitleSelectCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HTimeSelectPopupWindow extends PopupWindow {

    private PopupwindowTimeSelectLayoutBinding mBinding;

    BaseActivity mContext;

    /**
     * Aliases of the two layout wheels. Once their setter runs, wv_year, wv_month, wv_day and
     * wv_hours all point at wv1, and wv_minutes at wv2.
     */
    private WheelView wv_year, wv_month, wv_day, wv_hours, wv_minutes;

    /**
     * Receives the picked value as selectCall(value, -1), or as (hour, minute) from setHours,
     * which also clears this field after its first report.
     */
    private TitleSelectCallback callBack;

    /**
     * Gravity given to both wheels in the constructor.
     */
    private int gravity = Gravity.CENTER;

    public HTimeSelectPopupWindow(BaseActivity context, TitleSelectCallback callBack) {
        // The content view comes from the inflated binding, whose wheels are configured below.
        mBinding = PopupwindowTimeSelectLayoutBinding.inflate(context.getLayoutInflater());
        setContentView(mBinding.getRoot());
        mContext = context;
        this.callBack = callBack;
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both wheels get the same styling: no wrap-around, a hidden divider, selected and
        // unselected text colours from resources, and no unit label.
        mBinding.wv1.setCyclic(false);
        mBinding.wv1.setDividerColor(Color.TRANSPARENT);
        mBinding.wv1.setTextColorCenter(ContextCompat.getColor(mContext, R.color.text_color_select_time_selected));
        mBinding.wv1.setTextColorOut(ContextCompat.getColor(mContext, R.color.text_color_select_no_selected));
        mBinding.wv1.setLabel("");
        mBinding.wv1.setGravity(gravity);
        mBinding.wv2.setCyclic(false);
        mBinding.wv2.setDividerColor(Color.TRANSPARENT);
        mBinding.wv2.setTextColorCenter(ContextCompat.getColor(mContext, R.color.text_color_select_time_selected));
        mBinding.wv2.setTextColorOut(ContextCompat.getColor(mContext, R.color.text_color_select_no_selected));
        mBinding.wv2.setLabel("");
        mBinding.wv2.setGravity(gravity);
    }

    /**
     * Fills wheel 1 with every year from startYear to endYear inclusive and starts on the first. A
     * tap reports startYear plus the current index, so index 2 gives startYear + 2, with -1 as the
     * unused second value.
     */
    public void setYear(int startYear, int endYear) {
        wv_year = mBinding.wv1;
        wv_year.setAdapter(new NumericWheelAdapter(startYear, endYear));
        wv_year.setCurrentItem(0);
        wv_year.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener() {
                int year_num = wv_year.getCurrentItem() + startYear;
                if (callBack != null) {
                    callBack.selectCall(year_num, -1);
                }
                dismiss();
            }
        });
    }


    /**
     * Fills wheel 1 with the month numbers valid in year current. These are startMonth..endMonth
     * when the range lies in one year, startMonth..12 in the first year, 1..endMonth in the last
     * year, and 1..12 otherwise.
     */
    public void setMonth(int startYear, int endYear, int startMonth, int endMonth, int current) {
        wv_month = mBinding.wv1;
        if (startYear == endYear) {
            wv_month.setAdapter(new NumericWheelAdapter(startMonth, endMonth));
        } else if (current == startYear) {
            wv_month.setAdapter(new NumericWheelAdapter(startMonth, 12));
        } else if (current == endYear) {
            wv_month.setAdapter(new NumericWheelAdapter(1, endMonth));
        } else {
            wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        }
        wv_month.setCurrentItem(0);
        wv_month.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener() {

                // Index 0 is month 1 unless the list began at startMonth. With startMonth 9, index
                // 2 gives 3 + 9 - 1 = 11. The end-year list starts at 1, so it needs no shift.
                int month_num = wv_month.getCurrentItem() + 1;

                // The wheel starts at startMonth when the range begins in the current year
                if (startYear == endYear) {
                    month_num = month_num + startMonth - 1;
                } else if (current == startYear) {
                    month_num = month_num + startMonth - 1;
                }

                if (callBack != null) {
                    callBack.selectCall(month_num, -1);
                }
                dismiss();
            }
        });
    }

    /**
     * Fills wheel 1 with the days valid in month current_month of year current. The first and last
     * day depend on whether that month is the range's first month, last month, both or neither.
     * Upper bounds of 31 are cut to the month's real length by setReDay.
     */
    public void setDay(int startYear, int endYear, int startMonth, int endMonth,
                       int startDay, int endDay, int current, int current_month) {
        // Month numbers are kept as strings because setReDay matches them through String.valueOf.
        // Any month in neither list gets the February rule.
        List months_big = Arrays.asList(new String[]{"1", "3", "5", "7", "8", "10", "12"});
        List months_little = Arrays.asList(new String[]{"4", "6", "9", "11"});
        wv_day = mBinding.wv1;
        if (startYear == endYear) {
            // Within a single year, a month that is both the start and end month takes
            // startDay..endDay.
            if (startMonth == endMonth) {
                setReDay(current, current_month, startDay, endDay, months_big, months_little);
            } else {
                if (startMonth == current_month) {
                    setReDay(current, current_month, startDay, 31, months_big, months_little);
                } else if (endMonth == current_month) {
                    setReDay(current, current_month, 1, endDay, months_big, months_little);
                } else {
                    setReDay(current, current_month, 1, 31, months_big, months_little);

                }
            }

        } else {
            if (current == startYear) {
                if (current_month == startMonth) {

                    setReDay(current, current_month, startDay, 31, months_big, months_little);
                } else {
                    setReDay(current, current_month, 1, 31, months_big, months_little);
                }
            } else if (current == endYear) {

                if (current_month == endMonth) {
                    setReDay(current, current_month, 1, endDay, months_big, months_little);
                } else {
                    setReDay(current, current_month, 1, 31, months_big, months_little);

                }

            } else {
                setReDay(current, current_month, 1, 31, months_big, months_little);
            }
        }

        wv_day.setCurrentItem(0);
        wv_day.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener() {
                // Only the start month of the start year shifts the index by startDay, so startDay
                // 15 with index 3 gives 18. Every other list begins at day 1.
                int day_num = wv_day.getCurrentItem() + 1;
                if (current == startYear) {
                    if (current_month == startMonth) {
                        day_num = wv_day.getCurrentItem() + startDay;
                    } else {
                        day_num = wv_day.getCurrentItem() + 1;
                    }
                }
                if (callBack != null) {
                    callBack.selectCall(day_num, -1);
                }
                dismiss();
            }
        });


    }

    /**
     * Fills wheel 1 with hours and wheel 2 with the minute choices 0 and 30 for day current_day.
     * On the range's start day, hours run from startHours and minute 0 is offered only when
     * startMinute is 0. On the end day, hours stop at endHours and 30 is offered only when
     * endMinute exceeds 30. The selection listener below keeps these minute limits only for the
     * first or last hour.
     */
    public void setHours(int startYear, int endYear, int startMonth, int endMonth,
                         int startDay, int endDay, int startHours, int endHours,
                         int startMinute, int endMinute, int current, int current_month, int current_day) {


        wv_hours = mBinding.wv1;
        wv_minutes = mBinding.wv2;
        wv_minutes.setVisibility(View.VISIBLE);
        // Shared by both listeners. The selection listener refills this list, and the click
        // listener maps wheel 2's index through it to a minute value.
        List<Integer> minuteList = new ArrayList<>();
        if (current == startYear && current_month == startMonth && current_day == startDay) {
            wv_hours.setAdapter(new NumericWheelAdapter(startHours, 23));
            if (startMinute == 0) {
                minuteList.add(0);
            }
            minuteList.add(30);
            wv_minutes.setAdapter(new ArrayWheelAdapter<>(minuteList));

        } else if (current == endYear && current_month == endMonth && current_day == endDay) {
            wv_hours.setAdapter(new NumericWheelAdapter(0, endHours));
            minuteList.add(0);
            // The test is strictly greater, so endMinute 30 gives only minute 0, while endMinute
            // 45 gives 0 and 30.
            if (endMinute > 30) {
                minuteList.add(30);
            }
            wv_minutes.setAdapter(new ArrayWheelAdapter<>(minuteList));
        } else {
            wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
            minuteList.add(0);
            minuteList.add(30);
            wv_minutes.setAdapter(new ArrayWheelAdapter<>(minuteList));
        }
        wv_hours.setCurrentItem(0);
        wv_minutes.setCurrentItem(0);

        OnItemClickListener hourss_listener = new OnItemClickListener() {
            @Override
            public void onItemClickListener() {
                // The hour index equals the hour except on the start day, where the list begins at
                // startHours. There, startHours 14 with index 3 reports 17.
                int hour = wv_hours.getCurrentItem();
                int min = minuteList.get(wv_minutes.getCurrentItem());
                if (current == startYear && current_month == startMonth && current_day == startDay) {
                    hour = wv_hours.getCurrentItem() + startHours;
                }
                if (callBack != null) {
                    callBack.selectCall(hour, min);
                }
                // Cleared after reporting, so any later tap on this popup reports nothing.
                callBack = null;
                dismiss();
            }
        };
        // A tap on either wheel reports the current hour/minute pair.
        wv_hours.setOnItemClickListener(hourss_listener);
        wv_minutes.setOnItemClickListener(hourss_listener);

        // Rebuild the minute choices whenever the selected hour changes
        wv_hours.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minuteList.clear();
                // On the start day, index 0 is the startHours hour, and it is the only hour that
                // gets startMinute's limit.
                int hour = index;

                if (current == startYear && current_month == startMonth && current_day == startDay) {
                    if (hour + startHours == (startHours)) {
                        if (startMinute == 0) {
                            minuteList.add(0);
                        }
                        minuteList.add(30);
                        wv_minutes.setAdapter(new ArrayWheelAdapter<>(minuteList));
                    } else {
                        minuteList.add(0);
                        minuteList.add(30);
                        wv_minutes.setAdapter(new ArrayWheelAdapter<>(minuteList));
                    }
                } else if (current == endYear && current_month == endMonth && current_day == endDay) {

                    // On the end day the index equals the hour, so only endHours keeps the
                    // shortened minute list.
                    if (hour == endHours) {
                        minuteList.add(0);
                        if (endMinute > 30) {
                            minuteList.add(30);
                        }
                        wv_minutes.setAdapter(new ArrayWheelAdapter<>(minuteList));
                    } else {
                        minuteList.add(0);
                        minuteList.add(30);
                        wv_minutes.setAdapter(new ArrayWheelAdapter<>(minuteList));
                    }

                } else {
                    minuteList.add(0);
                    minuteList.add(30);
                    wv_minutes.setAdapter(new ArrayWheelAdapter<>(minuteList));
                }
                // The minute wheel is moved to its last entry only when its own index is past the
                // last minute position. Otherwise its selection is left as it was.
                if (wv_minutes.getCurrentItem() > (wv_minutes.getAdapter().getItemsCount() - 1)) {
                    // The parameter is reused to hold the last valid minute index.
                    index = wv_minutes.getAdapter().getItemsCount() - 1;
                    wv_minutes.setCurrentItem(index);
                }
            }
        });

    }

    /**
     * Toggles the popup: shows it below v shifted 5 dp left, or dismisses it when already showing.
     */
    public void showPopupWindow(View v) {
        if (!isShowing()) {
            this.showAsDropDown(v, -SizeUtils.dp2px(5), 0);
        } else {
            this.dismiss();
        }
    }

    // Fills the day wheel from startD, capped at the length of the month (leap years included)
    private void setReDay(int current, int monthStart, int startD, int end, List months_big, List months_little) {
        // Stores the day index before the adapter is replaced so it can be clamped when the new
        // list is shorter. For example, index 30 (day 31) becomes 29 on a 30-day list starting at
        // day 1.
        int inits_d = wv_day.getCurrentItem();
        if (months_big.contains(String.valueOf(monthStart))) {
            if (end > 31) {
                end = 31;
            }
            wv_day.setAdapter(new NumericWheelAdapter(startD, end));
        } else if (months_little.contains(String.valueOf(monthStart))) {

            if (end > 30) {
                end = 30;
            }
            wv_day.setAdapter(new NumericWheelAdapter(startD, end));
        } else {
            // Leap-year rule: a year divisible by 4 but not by 100, or divisible by 400, gets 29
            // days; one divisible by 100 but not 400 gets 28.
            if ((current % 4 == 0 && current % 100 != 0) || (current % 400 == 0)) {
                if (end > 29) {
                    end = 29;
                }
                wv_day.setAdapter(new NumericWheelAdapter(startD, end));
            } else {
                if (end > 28) {
                    end = 28;
                }
                wv_day.setAdapter(new NumericWheelAdapter(startD, end));
            }
        }
        if (inits_d > (wv_day.getAdapter().getItemsCount() - 1)) {
            inits_d = wv_day.getAdapter().getItemsCount() - 1;
            wv_day.setCurrentItem(inits_d);
        }
    }


}
