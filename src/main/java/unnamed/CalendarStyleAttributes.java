package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.browser.operb.R;

/**
 * Reads the material calendar cell styles once from the theme.
 */
public final class CalendarStyleAttributes {
    public final Paint highlightPaint;
    public final CalendarCellStyle dayStyle;
    public final CalendarCellStyle weekStyle;
    public final CalendarCellStyle selectedDayStyle;
    public final CalendarCellStyle todayStyle;
    public final CalendarCellStyle rangeStyle;
    public final CalendarCellStyle yearStyle;
    public final CalendarCellStyle headerStyle;

    public CalendarStyleAttributes(Context context) {
        // The numeric indices below are positions in Styleables.MATERIAL_CALENDAR, not attribute
        // ids, so reordering that array shifts every read. A missing reference yields resource id
        // 0.
        TypedArray array = context.obtainStyledAttributes(ThemeAttributes.resolveOrThrow(context,
                com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName(), R.attr.materialCalendarStyle), Styleables.MATERIAL_CALENDAR);
        this.dayStyle = CalendarCellStyle.fromStyleRes(context, array.getResourceId(3, 0));
        this.yearStyle = CalendarCellStyle.fromStyleRes(context, array.getResourceId(1, 0));
        this.selectedDayStyle = CalendarCellStyle.fromStyleRes(context, array.getResourceId(2, 0));
        this.todayStyle = CalendarCellStyle.fromStyleRes(context, array.getResourceId(4, 0));
        ColorStateList colorList = ThemeResources.getColorStateList(context, array, 6);
        this.rangeStyle = CalendarCellStyle.fromStyleRes(context, array.getResourceId(8, 0));
        this.headerStyle = CalendarCellStyle.fromStyleRes(context, array.getResourceId(7, 0));
        this.weekStyle = CalendarCellStyle.fromStyleRes(context, array.getResourceId(9, 0));
        this.highlightPaint = new Paint();
        // Only the list's default color is kept. State-dependent colors are not used.
        this.highlightPaint.setColor(colorList.getDefaultColor());
        // Recycle only after the last read. The array must not be used afterwards.
        array.recycle();
    }
}
