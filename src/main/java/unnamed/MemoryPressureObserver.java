package unnamed;

/**
 * Hears the engine's memory pressure signals (registered in MemoryPressureListener's observer
 * list, TaskRunner2 kind 13). The level is the engine's memory pressure level.
 */
public interface MemoryPressureObserver {
    void onPressure(int pressure);
}
