/*
 * Maps an IntRange to the slice of input it covers, with both ends included; for input "hello" and
 * range 1..3 the result is "ell".
 */
package unnamed;
import kotlin.ranges.IntRange;

public final class RangeMatchMapper extends LambdaBase implements kotlin.jvm.functions.Function1 {
    public final CharSequence input;

    public RangeMatchMapper(CharSequence input) {
        super(1);
        this.input = input;

    }

    @Override
    public final Object invoke(Object obj) {
        return kotlin.text.StringsKt.substring(input, (IntRange) obj);
    }
}
