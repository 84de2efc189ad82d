/*
 * Network read failures for the ExoPlayer data source layer, with their error codes normalized at
 * construction. The constructors turn ERROR_CODE_IO_UNSPECIFIED into a connection-failed code; the
 * IOException-only one does so only when nativeCode is 1. fromIOException sorts an IOException
 * into a timeout, runtime-check, cleartext or connection-failed code, and returns a
 * CleartextException for the cleartext case.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkException extends com.google.android.exoplayer2.upstream.DataSourceException
{
    public NetworkException()
    {
        super(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
    }

    /**
     * A type of ERROR_CODE_IO_UNSPECIFIED is always replaced by ERROR_CODE_IO_NETWORK_CONNECTION_FAILED here. Other types pass through.
     */
    public NetworkException(String message, int errorType)
    {
        super(message,
                errorType == PlaybackException.ERROR_CODE_IO_UNSPECIFIED ? PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED : errorType
        );
    }

    /**
     * With an IOException, ERROR_CODE_IO_UNSPECIFIED is kept unless nativeCode is 1.
     */
    public NetworkException(IOException cause, int errorType, int nativeCode)
    {
        super(cause,
                errorType == PlaybackException.ERROR_CODE_IO_UNSPECIFIED ? (nativeCode == 1 ? PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED : PlaybackException.ERROR_CODE_IO_UNSPECIFIED) : errorType
        );
    }

    /**
     * Maps ERROR_CODE_IO_UNSPECIFIED to ERROR_CODE_IO_NETWORK_CONNECTION_FAILED with no nativeCode
     * condition.
     */
    public NetworkException(String message, IOException cause, int errorType)
    {
        super(message, cause,
                errorType == PlaybackException.ERROR_CODE_IO_UNSPECIFIED ? PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED : errorType
        );
    }

    public static NetworkException fromIOException(IOException iOException, int nativeCode)
    {
        String message = iOException.getMessage();
        // A timeout gives ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT and an interruption ERROR_CODE_FAILED_RUNTIME_CHECK. A cleartext-not-permitted message gives
        // ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED and a CleartextException. Anything else gives ERROR_CODE_IO_NETWORK_CONNECTION_FAILED.
        int errorCode = iOException instanceof SocketTimeoutException ? PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT : iOException instanceof InterruptedIOException ? PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK : (message == null || !ArrayUtils.toLowerCaseAscii(message).matches("cleartext.*not permitted.*")) ? PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED : PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED;
        return errorCode == PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED ? new CleartextException(iOException) : new NetworkException(iOException, errorCode, nativeCode);
    }
}
