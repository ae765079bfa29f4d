// Stand-in for UpdateAppUtils 2.x: not reached at run time; update() does nothing.
package update;

import listener.Md5CheckResultListener;
import listener.OnBtnClickListener;
import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        return this;
    }

    public UpdateAppUtils updateContent(String content) {
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig config) {
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig config) {
        return this;
    }

    /**
     * Dropped and never called; the library calls it when the update dialog's cancel button is
     * tapped.
     */
    public UpdateAppUtils setCancelBtnClickListener(OnBtnClickListener listener) {
        return this;
    }

    public UpdateAppUtils setMd5CheckResultListener(Md5CheckResultListener listener) {
        return this;
    }

    public void update() {
    }
}
