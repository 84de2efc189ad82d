package unnamed;

public final class WorkProgressDeleteAllQuery extends SharedStatement {

    public WorkProgressDeleteAllQuery(RoomDb database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Clears every progress row, whatever its work spec.
        return "DELETE FROM WorkProgress";
    }
}
