package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Told of the link a StatusAdapter row was clicked for (ClickAction's default kind hands it on). */
public interface ViewModelCallback extends Function1<LinkTarget, Unit> {
}
