package unnamed;

import J.N;

/**
 * A native suggestion provider whose results are ranked by the relevance values and result limits
 * of the suggestion types it serves (one value and limit pair a type), as the omnibar settings give
 * them. Like the bookmark provider, it is known to the suggestion manager by its native pointer.
 */
public final class RankedSuggestionProvider extends NativeObject {

    /** Serves two suggestion types. */
    public RankedSuggestionProvider(int firstValue, int firstLimit, int secondValue, int secondLimit) {
        nativePointer = N.Mj3RWkw$(nativeInit(new int[] {firstValue, secondValue}, new int[] {firstLimit, secondLimit}));
    }

    /** Serves four suggestion types. */
    public RankedSuggestionProvider(int firstValue, int firstLimit, int secondValue, int secondLimit,
            int thirdValue, int thirdLimit, int fourthValue, int fourthLimit) {
        nativePointer = N.Mj3RWkw$(nativeInit(new int[] {firstValue, secondValue, thirdValue, fourthValue},
                new int[] {firstLimit, secondLimit, thirdLimit, fourthLimit}));
    }

    private static native long nativeInit(int[] relevanceValues, int[] resultLimits);
}
