/*
 * Builds a TextSelection.Request.Builder for the start-to-end span of the given text.
 */
package unnamed;

public final class TextSelectionBuilders {
	public static android.view.textclassifier.TextSelection.Request.Builder createRequestBuilder(CharSequence charSequence,
			int start,
			int end) {
		return new android.view.textclassifier.TextSelection.Request.Builder(charSequence, start, end);
	}
}
