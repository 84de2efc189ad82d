package unnamed;

import kotlin.Unit;

/**
 * Stateless singleton that ignores its second argument and opens microphone site settings.
 */
public final class MicrophoneAction extends LambdaBase implements TwoArgFunction {
    public static final MicrophoneAction INSTANCE = new MicrophoneAction();

    public MicrophoneAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SiteSettingsController) obj).openMicrophone();
        return Unit.INSTANCE;
    }
}
