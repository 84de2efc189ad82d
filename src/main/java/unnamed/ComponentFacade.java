package unnamed;

/**
 * What the app component offers besides its statistics sinks: the carrier tracker, told the SIM's
 * country and MCC+MNC each time AppStartupTracker pushes the device state.
 */
public class ComponentFacade {
    public final CarrierTracker tracker = new CarrierTracker();

    /** Keeps the last SIM country and MCC+MNC it was told (null until then). */
    public static final class CarrierTracker {
        public String simCountry;
        public String simMccMnc;

        public final synchronized void setCarrierInfo(String simCountry, String simMccMnc) {
            this.simCountry = simCountry;
            this.simMccMnc = simMccMnc;
        }
    }
}
