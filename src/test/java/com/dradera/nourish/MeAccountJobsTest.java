/*
 * Covers the account-and-security screens of the me tab: the masked phone and close-account call,
 * rebinding the phone, changing the password, and binding WeChat. Every test acts as user 1, whose
 * phone is 13800000000 and password 123456, as the assertions show. Each reads its result back
 * through user("1") or Backend.store().
 */
package com.dradera.nourish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import backend.Backend;

import com.dradera.nourish.view.d.activity.AccountsSecurityActivity;
import com.dradera.nourish.view.d.activity.BindWXQQActivity;
import com.dradera.nourish.view.d.activity.BindingPhoneActivity;
import com.dradera.nourish.view.d.activity.SetPsdActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.wechat.Wechat;

/** Jobs D-14 to D-18 of the "me" tab (inventory/jobs.md §3.9): account and security. */
public class MeAccountJobsTest extends MeTestBase {

    /**
     * Closing the account asks for confirmation and then places a call. CALL_PHONE is granted
     * through the Robolectric shadow first, and the test checks the started ACTION_CALL intent and
     * its tel: URI.
     */
    @Test
    public void d14_d18_accountSecurityAndCloseByPhone() {
        AccountsSecurityActivity a = start(AccountsSecurityActivity.class);
        waitUntil(() -> text(a, R.id.user_phone_tv).equals("138****0000"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a, R.id.zhuxiaoo_rl);
        confirm();
        Intent call = nextStarted(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    /**
     * Rebinding takes two rounds on the same screen. Verifying the current phone with its code
     * turns tv_login into the confirm-binding state, and a second phone and code then become user
     * 1's phone.
     */
    @Test
    public void d15_changeBoundPhone() {
        BindingPhoneActivity a = start(BindingPhoneActivity.class);
        type(a, R.id.et_phone, "13800000000");
        type(a, R.id.et_code, smsCode(a, R.id.tv_getcode, "13800000000"));
        click(a, R.id.tv_login);
        waitUntil(() -> text(a, R.id.tv_login).equals("确认绑定"));
        type(a, R.id.et_phone, "13700000000");
        type(a, R.id.et_code, smsCode(a, R.id.tv_getcode, "13700000000"));
        click(a, R.id.tv_login);
        waitUntil(a::isFinishing);
        assertEquals("绑定成功", toast());
        assertEquals("13700000000", user("1").get("phone").getAsString());
    }

    @Test
    public void d15_checks() {
        BindingPhoneActivity a = start(BindingPhoneActivity.class);
        click(a, R.id.tv_login);
        assertEquals("请输入手机号", toast());
        type(a, R.id.et_phone, "13900000000");
        click(a, R.id.tv_login);
        assertEquals("请输入验证码", toast());
        type(a, R.id.et_code, "123456");
        click(a, R.id.tv_login);
        // Waits until the missing-code toast has been replaced, then expects the backend's
        // wrong-code reply for 123456.
        waitUntil(() -> !"请输入验证码".equals(toast()));
        assertEquals("验证码错误", toast());
    }

    @Test
    public void d16_changePassword() {
        SetPsdActivity a = start(SetPsdActivity.class);
        type(a, R.id.et_oldpsw, "123456");
        type(a, R.id.et_psd, "abc.123");
        type(a, R.id.et_psd2, "abc.123");
        click(a, R.id.tv_login);
        waitUntil(a::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("abc.123", user("1").get("pwd").getAsString());
    }

    /**
     * The old password is only checked by the backend. A wrong one passes the local checks (empty
     * old, empty new, mismatch) and is rejected later.
     */
    @Test
    public void d16_checks() {
        SetPsdActivity a = start(SetPsdActivity.class);
        click(a, R.id.tv_login);
        assertEquals("请输入旧密码", toast());
        type(a, R.id.et_oldpsw, "wrong");
        click(a, R.id.tv_login);
        assertEquals("请输入密码", toast());
        type(a, R.id.et_psd, "abc");
        type(a, R.id.et_psd2, "abd");
        click(a, R.id.tv_login);
        assertEquals("两次密码输入不一致", toast());
        type(a, R.id.et_psd2, "abc");
        click(a, R.id.tv_login);
        waitUntil(() -> "原密码错误".equals(toast()));
    }

    /**
     * With no WeChat test user set, authorizing reports as cancelled. With one set, authorizing
     * leads to a phone and code form whose submit closes the screen and binds wx-open-1 to user 1
     * with type 1.
     */
    @Test
    public void d17_bindWeChat() {
        AccountsSecurityActivity sec = start(AccountsSecurityActivity.class);
        click(sec, R.id.bangding_rl);
        BindWXQQActivity a = start(nextStarted(sec), BindWXQQActivity.class);
        click(a, R.id.tv_wx);
        assertEquals("已取消授权", toast());
        JShareInterface.setTestUser(Wechat.Name, "wx-open-1", "LinWx", "");
        try {
            click(a, R.id.tv_wx);
            type(a, R.id.et_phone, "13800000000");
            type(a, R.id.et_code, smsCode(a, R.id.tv_code, "13800000000"));
            click(a, R.id.tv_submit);
            waitUntil(a::isFinishing);
        } finally {
            // Cleared in finally, so a failing step still leaves no WeChat user for later tests.
            JShareInterface.setTestUser(Wechat.Name, null, null, null);
        }
        JsonObject bind = Backend.store().find("openids", "openid", "wx-open-1");
        assertEquals("1", bind.get("uid").getAsString());
        assertEquals("1", bind.get("type").getAsString());
    }
}
