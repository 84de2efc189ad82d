/*
 * Models parsed preference values as small variants: two text kinds, a boolean, and lists of
 * locales and of categories. Each variant holds one final field and has value-based equals and
 * hashCode. ValueParser turns raw strings into an Either, with Left for blank or empty input and
 * Right for the cleaned value. The list parsers reuse ValueParser.parseList, replace a Left with
 * one naming the preference key that came out empty, and wrap a Right list in the matching value
 * type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public abstract class PreferenceValue {

    static {
        new ValueParser();
    }

    public static final class TextValue extends PreferenceValue {
        public final String value;

        public TextValue(String value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TextValue)) {
                return false;
            }
            TextValue textValue = (TextValue) other;
            // Intrinsics.areEqual is null-safe, so two TextValues that both hold null are equal.
            if (!Intrinsics.areEqual(value, textValue.value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return value.hashCode();
        }

        @Override
        public final String toString() {
            return "";
        }
    }

    public static final class AltTextValue extends PreferenceValue {
        public final String value;

        public AltTextValue(String value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AltTextValue)) {
                return false;
            }
            AltTextValue altTextValue = (AltTextValue) other;
            if (!Intrinsics.areEqual(value, altTextValue.value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return value.hashCode();
        }

        @Override
        public final String toString() {
            return "";
        }
    }

    public static final class BooleanValue extends PreferenceValue {
        public final boolean value;

        public BooleanValue(boolean value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BooleanValue)) {
                return false;
            }
            BooleanValue booleanValue = (BooleanValue) other;
            return value == booleanValue.value;
        }

        @Override
        public final int hashCode() {
            // True hashes to 1 and false to 0, so the two values never collide.
            int hash = value ? 1 : 0;
            return hash != 0 ? 1 : hash;
        }

        @Override
        public final String toString() {
            return "";
        }
    }

    public static final class LocaleListValue extends PreferenceValue {
        public final List<String> locales;

        public LocaleListValue(List<String> locales) {
            this.locales = locales;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LocaleListValue)) {
                return false;
            }
            LocaleListValue localeListValue = (LocaleListValue) other;
            if (!Intrinsics.areEqual(locales, localeListValue.locales)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash is taken from the list, so equal lists hash alike. Order matters, as it
            // does for List equality.
            return locales.hashCode();
        }

        @Override
        public final String toString() {
            return "";
        }

        public static final class LocalesParser {

            /**
             * For example, " en, ,de " gives Right(LocaleListValue of [en, de]). Input "" or " , "
             * gives Left(PreferenceKey supported_news_locales) instead of Left(Unit).
             */
            public static Either parseLocales(String input) {
                Either result = ValueParser.parseList(input);
                if (result instanceof Either.Left) {
                    PreferenceKey key = new PreferenceKey("supported_news_locales");
                    result = new Either.Left<>(key);
                } else if (!(result instanceof Either.Right)) {
                    // Either is expected to be only Left or Right; any other subtype throws here.
                    throw new NoWhenBranchMatchedException();
                }
                // This check runs again on the possibly replaced result, so a Left from the step
                // above passes through untouched.
                if (!(result instanceof Either.Left)) {
                    if (!(result instanceof Either.Right)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The list is the same ArrayList that parseList built; it is not copied.
                    List locales = (List) ((Either.Right) result).value;
                    LocaleListValue value = new LocaleListValue(locales);
                    result = new Either.Right<>(value);
                }
                return result;
            }
        }
    }

    public static final class CategoryListValue extends PreferenceValue {
        public final List<String> categories;

        public CategoryListValue(List<String> categories) {
            this.categories = categories;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CategoryListValue)) {
                return false;
            }
            CategoryListValue categoryListValue = (CategoryListValue) other;
            if (!Intrinsics.areEqual(categories, categoryListValue.categories)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return categories.hashCode();
        }

        @Override
        public final String toString() {
            return "";
        }

        public static final class CategoriesParser {

            /**
             * Same flow as parseLocales, using the enabled_news_categories key on empty input.
             */
            public static Either parseCategories(String input) {
                Either result = ValueParser.parseList(input);
                if (result instanceof Either.Left) {
                    PreferenceKey key = new PreferenceKey("enabled_news_categories");
                    result = new Either.Left<>(key);
                } else if (!(result instanceof Either.Right)) {
                    throw new NoWhenBranchMatchedException();
                }
                if (!(result instanceof Either.Left)) {
                    if (!(result instanceof Either.Right)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    List categories = (List) ((Either.Right) result).value;
                    CategoryListValue value = new CategoryListValue(categories);
                    result = new Either.Right<>(value);
                }
                return result;
            }
        }
    }

    public static final class ValueParser {

        public static final Either parseValue(String input) {
            Either result;
            // Blank means empty or whitespace only. For example, "  abc " gives Right("abc") and "
            // " gives Left(Unit).
            if (StringsKt.isBlank(input)) {
                Unit unit = Unit.INSTANCE;
                result = new Either.Left<>(unit);
            } else {
                String trimmed = StringsKt.trim(input).toString();
                result = new Either.Right<>(trimmed);
            }
            return result;
        }

        // Splits on commas, trims each part and drops empty parts.
        public static final Either parseList(String input) {
            // Splits on every comma, with no limit (0) and case-sensitive matching. An empty input
            // still yields one empty part.
            Iterable parts = (Iterable) StringsKt.split(input, new char[]{','}, false, 0);
            // The part count, or 10 if the parts are not a collection, only sets the initial
            // capacity.
            ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                trimmed.add(StringsKt.trim(part).toString());
            }
            ArrayList list = new ArrayList<>();
            for (Object item : trimmed) {
                // Drops parts that were empty or whitespace-only before trimming. For example, "a,
                // b,,c " becomes [a, b, c].
                if (((String) item).length() > 0) {
                    list.add(item);
                }
            }
            Either result;
            // If every part was empty, as for "" or ",,", the result is Left(Unit) rather than an
            // empty list.
            if (list.isEmpty()) {
                Unit unit = Unit.INSTANCE;
                result = new Either.Left<>(unit);
            } else {
                result = new Either.Right<>(list);
            }
            return result;
        }
    }
}
