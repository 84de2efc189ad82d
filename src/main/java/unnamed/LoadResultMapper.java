/*
 * Maps each SettingKey to a LanguageItem built with the owning presenter's context.
 */
package unnamed;

public final class LoadResultMapper implements Mapper
{
    public final TranslationMenuPresenter owner;
    
    public LoadResultMapper(final TranslationMenuPresenter owner) {
        this.owner = owner;
    }
    
    @Override
    public final Object apply(final Object o) {
        return new TranslationMenuPresenter.LanguageItem(this.owner.context, (SettingKey)o);
    }
}
