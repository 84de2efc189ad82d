package unnamed;

/**
 * The application's delegate for the search features: OperaApplication holds one (appDelegate)
 * and hands it to the search controller (BrowserUiHolder) and to the partner search promotion
 * (YandexPromotionTabHelper). No caller reads anything from it yet.
 */
public final class FieldDef {
}
