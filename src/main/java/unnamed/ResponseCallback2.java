package unnamed;

import java.io.IOException;

/** Hears how an HTTP call ended: with a response, or with an I/O failure. */
public interface ResponseCallback2 {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Article response) throws IOException;
}
