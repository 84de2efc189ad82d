/*
 * Runnable that, when run, asks the owning passphrase fragment to save for the page after
 * pageOrdinal: ordinal 2 calls trySave(3).
 */
package unnamed;

public final class DeferredPageUpdate implements Runnable {
	public final CreateSyncPassphraseFragment owner;
	public final int pageOrdinal;

	public DeferredPageUpdate(CreateSyncPassphraseFragment owner, int pageOrdinal) {
		this.owner = owner;
		this.pageOrdinal = pageOrdinal;
	}

	@Override
	public final void run() {
		CreateSyncPassphraseFragment wizardFragment = owner;
		int noFlags = CreateSyncPassphraseFragment.NO_FLAGS;
		int nextPageOrdinal = pageOrdinal + 1;
		wizardFragment.trySave(nextPageOrdinal);
	}
}
