/*
 * Resolves the theme's calendar style, turns its day and year cell style references into
 * CalendarCellStyle objects and builds one fill Paint. All of this happens once in the constructor
 * from a single TypedArray, so the final fields are fixed from then on.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.browser.operb.R;

public final class CalendarStyleAttributes {
    /**
     * Only its color is set, taken from the default color of the rangeFillColor attribute.
     */
    public final Paint highlightPaint;
    public final CalendarCellStyle dayStyle;
    public final CalendarCellStyle weekStyle;
    public final CalendarCellStyle selectedDayStyle;
    public final CalendarCellStyle todayStyle;
    public final CalendarCellStyle rangeStyle;
    public final CalendarCellStyle yearStyle;
    public final CalendarCellStyle headerStyle;

    public CalendarStyleAttributes(Context context) {
        // The attributes are read by their material MaterialCalendar names (the array's order
        // depends on how the resources were compiled). A missing reference yields resource id 0.
        TypedArray array = context.obtainStyledAttributes(ThemeAttributes.resolveOrThrow(context,
                com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName(), R.attr.materialCalendarStyle), com.google.android.material.R.styleable.MaterialCalendar);
        this.dayStyle = CalendarCellStyle.fromStyleRes(context, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayStyle, 0));
        // Each field takes the attribute named on its own line, which need not match the field's
        // name: yearStyle comes from dayInvalidStyle, and rangeStyle, headerStyle and weekStyle
        // below come from the three year attributes.
        this.yearStyle = CalendarCellStyle.fromStyleRes(context, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        this.selectedDayStyle = CalendarCellStyle.fromStyleRes(context, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_daySelectedStyle, 0));
        this.todayStyle = CalendarCellStyle.fromStyleRes(context, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayTodayStyle, 0));
        ColorStateList colorList = ResourceUtils.getColorStateList(context, array, com.google.android.material.R.styleable.MaterialCalendar_rangeFillColor);
        this.rangeStyle = CalendarCellStyle.fromStyleRes(context, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearStyle, 0));
        this.headerStyle = CalendarCellStyle.fromStyleRes(context, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        this.weekStyle = CalendarCellStyle.fromStyleRes(context, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearTodayStyle, 0));
        this.highlightPaint = new Paint();
        this.highlightPaint.setColor(colorList.getDefaultColor());
        // This must follow the last read, because a recycled TypedArray cannot be used again; new
        // attribute reads belong above it.
        array.recycle();
    }
}
