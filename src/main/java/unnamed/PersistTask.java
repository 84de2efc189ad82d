/*
 * Saves a CityInfo through the owner's apiConfig with the commit flag. Only when notify is set and
 * the item differs from owner.cityInfo does it then call owner.updateCity(commit, false).
 */
package unnamed;

public final class PersistTask implements Runnable {

    public final CityUpdateRequest owner;
    public final CityInfo item;
    public final boolean commit;
    public final boolean notify;

    public PersistTask(CityUpdateRequest owner, CityInfo item, boolean commit, boolean notify) {
        this.owner = owner;
        this.item = item;
        this.commit = commit;
        this.notify = notify;
    }

    @Override
    public final void run() {
        CityUpdateRequest owner = this.owner;
        owner.apiConfig.save(item, commit);
        if (!item.equals(owner.cityInfo) && notify) {
            owner.updateCity(commit, false);
        }
    }
}
