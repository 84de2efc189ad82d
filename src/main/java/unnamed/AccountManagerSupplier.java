package unnamed;

/** Supplies the account manager (AppFragmentFactory's and FragmentSheetHost's account manager provider). */
public interface AccountManagerSupplier extends Provider4<AccountManager2> {
}
