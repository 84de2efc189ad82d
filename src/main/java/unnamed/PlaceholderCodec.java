package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import java.io.File;
import java.util.List;

public class PlaceholderCodec implements AmountSource, FilePairPredicate, TaskPayload, SizedSource, FlagsSource {
    public static final PlaceholderCodec instance = new PlaceholderCodec();
    public static final PlaceholderCodec secondInstance = new PlaceholderCodec();

    public void render(float x, float y, Renderer renderer) {
        throw null;
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public Object asInterface(IBinder binder) {
        int stubId = AppUpdateServiceStub.stubId;
        AppUpdateService service;
        if (binder == null) {
            service = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            service = localInterface instanceof AppUpdateService ? (AppUpdateService) localInterface : new AppUpdateServiceProxy(binder);
        }
        return service;
    }

    @Override
    public void encode(MessageWriter writer) {
        StringBuilder buffer = new StringBuilder();
        // Placeholder for the length field
        buffer.append('\u0000');

        while (writer.hasMoreCharacters()) {
            buffer.append(writer.getCurrentChar());
            int position = ++writer.position;
            if (MathUtils.lookAheadTest(writer.message, position, 5) != 5) {
                writer.newEncoding = 0;
                break;
            }
        }

        int dataCount = buffer.length() - 1;
        int currentSize = writer.getCodewordCount() + dataCount + 1;
        writer.updateSymbolInfo(currentSize);
        boolean mustPad = writer.symbolInfo.dataCapacity - currentSize > 0;
        if (writer.hasMoreCharacters() || mustPad) {
            if (dataCount <= 249) {
                buffer.setCharAt(0, (char)dataCount);
            } else {
                if (dataCount > 1555) {
                    throw new IllegalStateException(NewsFeedUtils.concatInt("Message length not in valid ranges: ", dataCount));
                }

                buffer.setCharAt(0, (char)(dataCount / 250 + 249));
                buffer.insert(1, (char)(dataCount % 250));
            }
        }
        int length = buffer.length();

        // Each codeword is randomized with a position-dependent pseudo-random value
        for(int i = 0; i < length; ++i) {
            char c = buffer.charAt(i);
            int randomized = (c + 1 + (writer.getCodewordCount() + 1) * 149 % 255);
            if (randomized > 255) {
                randomized -= 256;
            }

            writer.writeCodeword((char)randomized);
        }

    }

    @Override
    public boolean test(Object value, File source, File target) {
        return true;
    }

    @Override
    public Object get() {
        List entries = ConfigConstants.entries;
        return ConfigFlags.supplier.get().value();
    }
}
