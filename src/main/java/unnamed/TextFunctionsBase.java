package unnamed;

/** Base of the text helper classes (TextPrefixes); holds nothing of its own. */
public class TextFunctionsBase {
}
