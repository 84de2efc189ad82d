package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkException extends com.google.android.exoplayer2.upstream.DataSourceException
{
    public NetworkException()
    {
        super(2008);
    }

    /**
     * A type of 2000 is always replaced by 2001 here. Other types pass through.
     */
    public NetworkException(String str, int errorType)
    {
        super(str,
                errorType == 2000 ? 2001 : errorType
        );
    }

    /**
     * With an IOException, 2000 is kept unless nativeCode is 1.
     */
    public NetworkException(IOException iOException, int errorType, int nativeCode)
    {
        super(iOException,
                errorType == 2000 ? (nativeCode == 1 ? 2001 : 2000) : errorType
        );
    }

    public NetworkException(String str, IOException iOException, int errorType)
    {
        super(str, iOException,
                errorType == 2000 ? 2001 : errorType
        );
    }

    public static NetworkException fromIOException(IOException iOException, int nativeCode)
    {
        String message = iOException.getMessage();
        // A timeout gives 2002 and an interruption 1004. A cleartext-not-permitted message gives
        // 2007 and a CleartextException. Anything else gives 2001.
        int errorCode = iOException instanceof SocketTimeoutException ? 2002 : iOException instanceof InterruptedIOException ? 1004 : (message == null || !ArrayUtils.toLowerCaseAscii(message).matches("cleartext.*not permitted.*")) ? 2001 : 2007;
        return errorCode == 2007 ? new CleartextException(iOException) : new NetworkException(iOException, errorCode, nativeCode);
    }
}
