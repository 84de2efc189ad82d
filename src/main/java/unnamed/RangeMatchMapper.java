package unnamed;
import kotlin.ranges.IntRange;

public final class RangeMatchMapper extends LambdaBase implements Transformer {
    public final CharSequence input;

    public RangeMatchMapper(CharSequence input) {
        super(1);
        this.input = input;

    }

    @Override
    public final Object invoke(Object obj) {
        return TextRanges.substring(input, (IntRange) obj);
    }
}
