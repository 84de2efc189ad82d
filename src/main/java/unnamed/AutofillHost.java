package unnamed;

/**
 * The autofill settings' actions a screen asks of its host (AutofillActionsImpl): open the add-card
 * and address editors, the address and never-saved lists and the address settings, run a step
 * after or with the user's authentication, and watch the password list for one entry's deletion.
 */
public interface AutofillHost {
    void attachDeleteCallback(int id);

    void openAddressSaver();

    void runAfterAuth();

    void openAddCard();

    void runWithAuth(int... task);

    void openAddresses(int... nameIds);

    void openAddressSettings();

    void openNeverSaved();
}
