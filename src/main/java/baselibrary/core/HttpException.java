package baselibrary.core;

/**
 * Server-side failure carried through the Rx chain: the envelope's msg and code (403 = token
 * expired).
 */
public class HttpException extends RuntimeException {

    private final String errorMsg;
    private final int errorCode;

    public HttpException(String errorMsg, int errorCode) {
        super(errorMsg);
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
