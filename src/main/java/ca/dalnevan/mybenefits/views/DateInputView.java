/*
 * A date field that takes its value from a DatePickerDialog instead of typing and stores it as
 * yyyy-MM-dd text. Tapping opens the picker at the stored date if that date is valid, otherwise at
 * today. The picked date is formatted and checked with isValid, then either kept with onAccept on
 * the input callback or cleared with onReject.
 */
package ca.dalnevan.mybenefits.views;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

import androidx.fragment.app.FragmentManager;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import util.StringUtils;

public class DateInputView extends DialogInputView implements DatePickerDialog.OnDateSetListener {

    /**
     * One shared formatter parses and formats, using the device locale read when the class loads.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public FragmentManager fragmentManager;

    public DateInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


    @Override
    public final boolean isValid(String input) {

        try {
            // Null input, or text that does not parse, throws into the catch and gives false.
            Date d = DATE_FORMAT.parse(input);
            Calendar todayDate = Calendar.getInstance();
            // Both bounds are January 1 of the current year at the current time of day. For
            // current year Y, a date passes only if it is after Jan 1 of Y-100 and before Jan 1 of
            // Y-16. Parsed dates fall at midnight, so Jan 1 of Y-16 usually passes and Jan 1 of
            // Y-100 always fails.
            todayDate.set(Calendar.MONTH, Calendar.JANUARY);
            todayDate.set(Calendar.DAY_OF_MONTH, 1);
            Calendar checkDate = Calendar.getInstance();
            checkDate.setTime(todayDate.getTime());
            checkDate.add(Calendar.YEAR, -16);
            boolean tooYoungDate = d.before(checkDate.getTime());
            checkDate.setTime(todayDate.getTime());
            checkDate.add(Calendar.YEAR, -100);
            return d.after(checkDate.getTime()) && tooYoungDate;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final int getInputType() {
        // Zero is InputType.TYPE_NULL, so the field has no typed text class, and values come from
        // the picker.
        return 0;
    }

    @Override
    public final int getMaxLength() {
        return 0;
    }

    @Override
    public final void onViewClick() {

        // Without a FragmentManager no dialog opens, but enableTextEntry still runs.
        if (fragmentManager != null) {

            Calendar input = Calendar.getInstance();
            boolean hasText = StringUtils.isNotEmpty(getText());
            Date inputDate = null;
            if (hasText && isValid(getText())) {
                try {
                    inputDate = DATE_FORMAT.parse(getText());
                    input.setTime(inputDate);
                } catch (ParseException e) {
                    // falls back to the current date below
                }
            }
            final Calendar minCalendar = Calendar.getInstance();
            int mDay = minCalendar.get(Calendar.DAY_OF_MONTH);
            int mMonth = minCalendar.get(Calendar.MONTH);
            int mYear = minCalendar.get(Calendar.YEAR);
            List<DateInputView> dateInputViews = new Vector<>();
            dateInputViews.add(this);
            Dialog dialog;
            if (inputDate != null) {
                dialog = new DatePickerDialog(getContext(), 2132017481,
                        this, input.get(Calendar.YEAR),
                        input.get(Calendar.MONTH), input.get(Calendar.DAY_OF_MONTH));
            } else {
                dialog = new DatePickerDialog(getContext(), 2132017481,
                        this, mYear, mMonth, mDay);
            }
            dialog.show();
        }
        enableTextEntry();
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months start at zero, hence the +1, so year 1990, month 4, day 7 becomes
        // 1990-05-07.
        String date = (year + "-" + new DecimalFormat("00").format(month + 1) + "-" + new DecimalFormat("00").format(dayOfMonth));

        // changed records whether the last picked date was accepted.
        changed = isValid(date);
        if (isValid(date)) {
            setText(date);
            if (inputCallback != null) {
                inputCallback.onAccept();
            }
        } else {
            if (inputCallback != null) {
                inputCallback.onReject();
            }
            // A rejected date clears the text after the callback has run.
            setText("");
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
