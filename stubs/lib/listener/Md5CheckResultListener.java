// Stand-in for UpdateAppUtils 2.x's Md5CheckResultListener.
package listener;

public interface Md5CheckResultListener {
    void onResult(boolean result);
}
