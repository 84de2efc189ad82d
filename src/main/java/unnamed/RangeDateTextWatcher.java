/*
 * Feeds one manually typed date into a RangeDateSelector: e stores the given day in the selector's
 * field f and d sets it to null. Both then pass the selector, both input layouts and the validator
 * to RangeDateSelector.a.
 */
package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

/** Helps with updating a RangeDateSelector when range dates are manually input. */
public final class RangeDateTextWatcher extends com.google.android.material.datepicker.a {

  public final com.google.android.material.datepicker.OnSelectionChangedListener validator;
  public final TextInputLayout startLayout;
  public final TextInputLayout endLayout;
  public final RangeDateSelector selector;

  public RangeDateTextWatcher(
      RangeDateSelector selector,
      String defaultFormat,
      SimpleDateFormat inputFormat,
      TextInputLayout textInputLayout,
      CalendarConstraints constraints,
      TextInputLayout startLayout,
      TextInputLayout endLayout,
      TextInputPicker.SelectionRelay validator) {
    // The superclass keeps the formats, the layout and the constraints; this class keeps only what
    // its two callbacks need.
    super(defaultFormat, inputFormat, textInputLayout, constraints);
    this.selector = selector;
    this.startLayout = startLayout;
    this.endLayout = endLayout;
    this.validator = validator;
  }

  @Override
  public final void e(Long day) {
    // f is written before a runs, so a works with the new day.
    selector.f = day;
    RangeDateSelector.a(selector, startLayout, endLayout, validator);
  }

  @Override
  public final void d() {
    // With f null, a runs with no day in that slot.
    selector.f = null;
    RangeDateSelector.a(selector, startLayout, endLayout, validator);
  }
}
