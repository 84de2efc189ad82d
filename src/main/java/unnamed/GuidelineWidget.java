package unnamed;

/**
 * A guideline of the constraint layout: a widget that is never drawn and only gives other widgets'
 * sides a line to attach to (ConstraintAnchor lets a side connect to a guideline's center anchor).
 */
public class GuidelineWidget extends LayoutWidget {
}
