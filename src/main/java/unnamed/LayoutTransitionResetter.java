/*
 * A singleton one-argument Kotlin function. It takes a ViewGroup, removes its LayoutTransition,
 * sets the same transition back and returns Unit.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.ViewGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutTransitionResetter extends LambdaBase implements Function1 {
    public static final LayoutTransitionResetter INSTANCE = new LayoutTransitionResetter();

    public LayoutTransitionResetter() {
        super(1);
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        // An argument that is not a ViewGroup throws ClassCastException.
        ViewGroup viewGroup = (ViewGroup) obj;
        LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
        viewGroup.setLayoutTransition(null);
        viewGroup.setLayoutTransition(layoutTransition);
        return Unit.INSTANCE;
    }
}
