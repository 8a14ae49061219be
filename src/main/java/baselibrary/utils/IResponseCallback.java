package baselibrary.utils;

/**
 * Result of an HttpRequest call, delivered on the main thread: OnSuccess(body) or OnFail(), then
 * always OnFinish().
 */
public interface IResponseCallback {

    void OnSuccess(String result);

    void OnFinish();

    void OnFail();
}
