package unnamed;

/** Takes a splash screen away once its fade has ended. */
public final class SplashScreenHider implements Runnable {
    public final SplashScreen splashScreen;

    public SplashScreenHider(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        splashScreen.hide();
    }
}
