package baselibrary.utils.loadsir;

/**
 * Outcome of a page load handed to LoadSir's convertor: code 0 = error, 200 with size 0 = empty,
 * otherwise success.
 */
public class HttpResult {

    private final int code;
    private final int size;
    private final String msg;

    public HttpResult(int code, int size, String msg) {
        this.code = code;
        this.size = size;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public int getSize() {
        return size;
    }
}
