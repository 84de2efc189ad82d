package unnamed;

import java.util.List;

/** Hands out the languages a translation menu lists. */
public interface LanguageListSupplier extends Supplier2<List<SettingKey>> {
}
