/*
 * Checks the network layer through the app's real presenters against the in-process Backend. It
 * covers objects and lists parsed into beans, an error envelope reaching onError, a kicked user
 * being signed out and sent to login, and an upload storing its file and fields. Every callback
 * writes into the single slot got, and await returns once that slot is non-null. So got must be
 * reset to null before each further request in the same test.
 */
package com.dradera.nourish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import backend.Backend;

import com.dradera.nourish.config.bean.VersionInfo;
import com.dradera.nourish.config.presenter.ConfigPresenter;
import com.dradera.nourish.config.viewer.VersionViewer;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.view.b.bean.FileBean;
import com.dradera.nourish.view.d.bean.AddressBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.IAddressViewer;
import com.dradera.nourish.view.login.activity.LoginActivity;
import com.dradera.nourish.view.login.viewer.IPublicViewer;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The net layer's rules (envelope, list and object parsing, errors, uploads, "logged in elsewhere") through the app's presenters. */
public class NetLayerTest extends AppTestBase {

    /**
     * One-element holder that the anonymous viewers and lambdas can write to; any non-null value
     * ends await.
     */
    private final Object[] got = new Object[1];

    /**
     * Sends both the success bean and the error response into got, so each test tells them apart
     * by the type it casts to.
     */
    private final VersionViewer versionViewer = new VersionViewer() {
        @Override
        public void onGetVersion(VersionInfo version) { got[0] = version; }

        @Override
        public void onError(BaseResponse response) { got[0] = response; }
    };

    /**
     * Failures are stored as "fail " plus the message, so assertions compare a single string.
     */
    private final IPublicViewer publicViewer = new IPublicViewer() {
        @Override
        public void onFail(String message) { got[0] = "fail " + message; }

        @Override
        public void onSuccess(String data) { got[0] = "ok"; }
    };

    private Object await() {
        waitUntil(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void objectAndListResponsesParseIntoBeans() {
        // The seeded version row is edited in place before the request, so the parsed VersionInfo
        // must carry version 7, force 0 and the row's file.
        JsonObject row = Backend.store().list("versions").get(0);
        row.addProperty("version_number", "7");
        row.addProperty("force", "0");
        ConfigPresenter.getInstance().getNewVersion(versionViewer);
        VersionInfo v = (VersionInfo) await();
        assertEquals("7 0 " + row.get("file").getAsString(), v.version_number + " " + v.force + " " + v.file);

        SPUtils.put("user_id_a", "1");
        // Reset so that await waits for the address callback instead of returning the version
        // still held in the slot.
        got[0] = null;
        DPresenter.getInstance().getAddress(new IAddressViewer() {
            @Override
            public void onFail(String msg) { got[0] = msg; }

            @Override
            public void onSuccessAddress(List<AddressBean> list) { got[0] = list; }
        });
        @SuppressWarnings("unchecked")
        List<AddressBean> list = (List<AddressBean>) await();
        assertEquals(1, list.size());
        assertEquals("Lin 文三路 1 号", list.get(0).getName() + " " + list.get(0).getAddress());
    }

    @Test
    public void errorEnvelopeReachesOnRequestErrorAndOtherLoginSignsOut() {
        // Emptying the versions table makes the backend answer with an error envelope, which must
        // arrive as a BaseResponse with code 400 and its message.
        Backend.store().list("versions").clear();
        ConfigPresenter.getInstance().getNewVersion(versionViewer);
        BaseResponse error = (BaseResponse) await();
        assertEquals("400 数据不存在", error.getCode() + " " + error.getMsg());

        SPUtils.put("user_id_a", "1");
        // Marking the user as kicked makes the next request fail; an empty FileBean is enough to
        // send it. The layer must then clear the stored user id and start the login screen.
        Backend.store().find("users", "id", "1").addProperty("kicked", "1");
        got[0] = null;
        DPresenter.getInstance().updateUserHomeBg(new FileBean(), publicViewer);
        assertEquals("fail 账号已在其他设备登录", await());
        assertNull(SPUtils.get("user_id_a", null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void fileUploadArrivesWithItsFileAndFields() throws Exception {
        SPUtils.put("user_id_a", "1");
        // A 5-byte temp file is uploaded. The upload row found by the file's name must record
        // field image and size 5, and the user's image must equal that upload's url.
        File photo = File.createTempFile("bgimage", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        FileBean bean = new FileBean();
        bean.setUrls(photo.getPath());
        DPresenter.getInstance().updateUserHomeBg(bean, publicViewer);
        assertEquals("ok", await());
        JsonObject up = Backend.store().find("uploads", "file", photo.getName());
        assertEquals("image 5", up.get("field").getAsString() + " " + up.get("size").getAsString());
        assertEquals(up.get("url").getAsString(), Backend.store().find("users", "id", "1").get("image").getAsString());
    }
}
