package unnamed;

/** Supplies the orientation monitor (AppFragmentFactory's accountProvider). */
public interface OrientationMonitorSupplier extends Provider4<OrientationMonitor> {
}
