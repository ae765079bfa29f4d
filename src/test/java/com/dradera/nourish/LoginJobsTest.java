/*
 * Drives the login, third-party sign-in, phone binding, registration and password-reset screens
 * through their views, and checks the toasts they show and what lands in SPUtils and the Backend
 * store. Each test starts an activity, types into fields by view id and clicks. It then waits for
 * the next activity's Intent or for a toast before asserting. The tests rely on a stored account
 * with id 1 for phone 13800000000 and password 123456, and on 13700000000 having no account. The
 * SPUtils flag written before each test and the WeChat test user cleared after each test are state
 * that every test shares.
 */
package com.dradera.nourish;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.Backend;

import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.view.login.activity.ForgetPwdActivity;
import com.dradera.nourish.view.login.activity.LoginActivity;
import com.dradera.nourish.view.login.activity.LoginsActivity;
import com.dradera.nourish.view.login.activity.LoginsPassActivity;
import com.dradera.nourish.view.login.activity.RegisterActivity;
import com.google.gson.JsonObject;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.wechat.Wechat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Jobs L-1 to L-6: login, third-party sign-in and binding, registration, password reset. */
public class LoginJobsTest extends AppTestBase {

    /**
     * Runs before every test. The flag alone does not satisfy the login screen's own agreement
     * check: l1_l2_loginChecks still gets the agreement toast until it clicks R.id.text.
     */
    @Before
    public void acceptAgreement() {
        SPUtils.put("agreement_accepted", true);
    }

    /**
     * Runs after every test, so a WeChat user set by one test, as in l2_weChatSignIn, never
     * answers the sign-in of the next test.
     */
    @After
    public void clearTestUser() {
        JShareInterface.setTestUser(Wechat.Name, null, null, null);
    }

    /**
     * Short form for the screens whose send-code button is register_tv_code. ForgetPwdActivity
     * uses the three-argument form with tv_code instead.
     */
    private static String smsCode(Activity a, String phone) {
        return smsCode(a, R.id.register_tv_code, phone);
    }

    /**
     * Ticking ll_xieyi and tv_rember_pwd before logging in makes a second LoginActivity open with
     * phone and password filled in, as the last two asserts check. The saved user_name is the
     * phone with its middle four digits masked, so 13800000000 becomes 138****0000.
     */
    @Test
    public void l1_passwordLogin() {
        LoginActivity a = start(LoginActivity.class);
        click(a, R.id.ll_xieyi);
        click(a, R.id.tv_rember_pwd);
        type(a, R.id.login_edit_phone, "13800000000");
        type(a, R.id.login_edit_pwd, "123456");
        click(a, R.id.tv_login);
        waitStarted(a, MainActivity.class);
        assertEquals("1", SPUtils.getString("user_id_a", ""));
        assertEquals("138****0000", SPUtils.getString("user_name", ""));
        LoginActivity again = start(LoginActivity.class);
        assertEquals("13800000000", text(again, R.id.login_edit_phone));
        assertEquals("123456", text(again, R.id.login_edit_pwd));
    }

    /**
     * Walks the validation in the order the screen applies it: agreement (for both password login
     * and the WeChat button), empty phone, a 7-digit phone, empty password, then a wrong password
     * the backend rejects. Each toast only appears once every earlier check passes, so reordering
     * these steps changes which message is seen.
     */
    @Test
    public void l1_l2_loginChecks() {
        LoginActivity a = start(LoginActivity.class);
        click(a, R.id.tv_login);
        assertEquals("请阅读并同意用户使用协议", toast());
        click(a, R.id.login_wechat);
        assertEquals("请阅读并同意用户使用协议", toast());
        // R.id.text satisfies the agreement check, because the next toast has moved on to the
        // phone field.
        click(a, R.id.text);
        click(a, R.id.tv_login);
        assertEquals("请输入登录手机号", toast());
        type(a, R.id.login_edit_phone, "1380000");
        click(a, R.id.tv_login);
        assertEquals("请输入正确手机号", toast());
        type(a, R.id.login_edit_phone, "13800000000");
        click(a, R.id.tv_login);
        assertEquals("请输入登录密码", toast());
        type(a, R.id.login_edit_pwd, "wrong");
        click(a, R.id.tv_login);
        // The wrong-password reply comes back later than the click, so it is waited for rather
        // than asserted at once.
        waitUntil(() -> "账号或密码错误".equals(toast()));
        // A failed login must start no activity and must leave no password saved in SPUtils.
        assertEquals(null, nextStarted(a));
        assertEquals("", SPUtils.getString("user_pwd", ""));
    }

    /**
     * On the first attempt the openid is unknown, so sign-in sends the user to LoginsActivity with
     * type 1, the openid and the display name. After an openids row maps that openid to uid 2, the
     * same button goes straight to MainActivity as user 2.
     */
    @Test
    public void l2_weChatSignIn() {
        JShareInterface.setTestUser(Wechat.Name, "wx-new", "Mei", "");
        LoginActivity a = start(LoginActivity.class);
        click(a, R.id.ll_xieyi);
        click(a, R.id.login_wechat);
        Intent bind = waitStarted(a, LoginsActivity.class);
        assertEquals(1, bind.getIntExtra("type", 0));
        assertEquals("wx-new", bind.getStringExtra("openid"));
        assertEquals("Mei", bind.getStringExtra("name"));

        JsonObject row = new JsonObject();
        row.addProperty("type", "1");
        row.addProperty("openid", "wx-new");
        row.addProperty("uid", "2");
        // The row uses the same type and openid that the first attempt passed to LoginsActivity,
        // so the second click finds it.
        Backend.store().insert("openids", row);
        click(a, R.id.login_wechat);
        waitStarted(a, MainActivity.class);
        assertEquals("2", SPUtils.getString("user_id_a", ""));
    }

    /**
     * The extras LoginsActivity received in l2_weChatSignIn for an unbound WeChat user: type 1,
     * openid wx-new and the display name.
     */
    private static Intent thirdParty() {
        return new Intent().putExtra("type", 1).putExtra("openid", "wx-new").putExtra("name", "Mei");
    }

    /**
     * Binding an already registered phone (user 1) signs in as that user and writes uid 1 into the
     * openids row for wx-new.
     */
    @Test
    public void l3_bindPhoneToSignIn() {
        LoginsActivity a = start(thirdParty(), LoginsActivity.class);
        type(a, R.id.login_edit_phone, "13800000000");
        type(a, R.id.register_edit_code, smsCode(a, "13800000000"));
        click(a, R.id.tv_login);
        waitStarted(a, MainActivity.class);
        assertEquals("1", SPUtils.getString("user_id_a", ""));
        JsonObject bound = Backend.store().find("openids", "openid", "wx-new");
        assertEquals("1", bound.get("uid").getAsString());
    }

    /**
     * A phone with no account cannot sign in directly. LoginsActivity hands it as the mobile extra
     * to LoginsPassActivity, where a password and invite code create the user. The new user's id
     * must then be both the logged-in id and the uid bound to wx-new.
     */
    @Test
    public void l4_passwordForNewThirdPartyAccount() {
        LoginsActivity a = start(thirdParty(), LoginsActivity.class);
        type(a, R.id.login_edit_phone, "13700000000");
        type(a, R.id.register_edit_code, smsCode(a, "13700000000"));
        click(a, R.id.tv_login);
        Intent next = waitStarted(a, LoginsPassActivity.class);
        assertEquals("13700000000", next.getStringExtra("mobile"));

        // waitStarted yields the Intent, and the test starts LoginsPassActivity from it itself.
        LoginsPassActivity p = start(next, LoginsPassActivity.class);
        type(p, R.id.login_edit_pwd, "abc123");
        type(p, R.id.register_edit_yaoqing, "INV1");
        click(p, R.id.tv_login);
        waitStarted(p, MainActivity.class);
        JsonObject user = Backend.store().find("users", "phone", "13700000000");
        assertEquals("abc123", user.get("pwd").getAsString());
        assertEquals("INV1", user.get("yqcode").getAsString());
        assertEquals(user.get("id").getAsString(), SPUtils.getString("user_id_a", ""));
        assertEquals(user.get("id").getAsString(), Backend.store().find("openids", "openid", "wx-new").get("uid").getAsString());
    }

    /**
     * The send-code button checks for a phone first. The submit button checks in turn for an empty
     * phone, a malformed phone and a missing code. LoginsPassActivity is started directly with a
     * mobile extra to reach its empty-password check.
     */
    @Test
    public void l3_l4_inputChecks() {
        LoginsActivity a = start(thirdParty(), LoginsActivity.class);
        click(a, R.id.register_tv_code);
        assertEquals("请输入手机号", toast());
        click(a, R.id.tv_login);
        assertEquals("请输入登录手机号", toast());
        type(a, R.id.login_edit_phone, "1380000");
        click(a, R.id.tv_login);
        assertEquals("请输入正确手机号", toast());
        type(a, R.id.login_edit_phone, "13800000000");
        click(a, R.id.tv_login);
        assertEquals("请输入验证码", toast());
        LoginsPassActivity p = start(thirdParty().putExtra("mobile", "13700000000"), LoginsPassActivity.class);
        click(p, R.id.tv_login);
        assertEquals("请输入密码", toast());
    }

    /**
     * Registration has two phases on one screen. After phone, code, invite and agreement, the
     * confirm button is relabelled and the phone row is hidden. The new account must then show its
     * full phone on MainActivity's fourth tab.
     */
    @Test
    public void l5_register() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity a = start(waitStarted(login, RegisterActivity.class), RegisterActivity.class);
        type(a, R.id.register_edit_phone, "13700000000");
        type(a, R.id.register_edit_code, smsCode(a, "13700000000"));
        type(a, R.id.register_edit_yaoqing, "INV2");
        click(a, R.id.ll_xieyiall);
        click(a, R.id.register_confirm);
        TextView confirm = a.findViewById(R.id.register_confirm);
        waitUntil(() -> "开始使用".equals(confirm.getText().toString()));
        assertEquals(View.GONE, a.findViewById(R.id.register_edit_phonerl).getVisibility());
        // register_edit_code now takes the password: the stored pwd below is this text, not an SMS
        // code.
        type(a, R.id.register_edit_code, "pass.1");
        click(a, R.id.register_confirm);
        Activity main = open(waitStarted(a, MainActivity.class));
        JsonObject user = Backend.store().find("users", "phone", "13700000000");
        assertEquals("pass.1", user.get("pwd").getAsString());
        assertEquals(user.get("id").getAsString(), SPUtils.getString("user_id_a", ""));
        main.findViewById(R.id.tab_four_btn).performClick();
        // The label is waited for, not asserted at once, because it only changes some time after
        // the tab click.
        waitUntil(() -> text(main, R.id.account_guwen).equals("调养师申请入口"));
        assertEquals("13700000000", text(main, R.id.my_phone));
    }

    /**
     * Local checks come first: phone on both buttons, then code, then agreement. After them come
     * the backend's verdicts: the typed 000000 is rejected as a wrong code, and a valid code for
     * 13800000000 is rejected because that phone already has an account.
     */
    @Test
    public void l5_registerChecks() {
        RegisterActivity a = start(RegisterActivity.class);
        click(a, R.id.register_tv_code);
        assertEquals("请输入手机号", toast());
        click(a, R.id.register_confirm);
        assertEquals("请输入手机号", toast());
        type(a, R.id.register_edit_phone, "13800000000");
        click(a, R.id.register_confirm);
        assertEquals("请输入验证码", toast());
        type(a, R.id.register_edit_code, "000000");
        click(a, R.id.register_confirm);
        assertEquals("阅读并同意用户协议和隐私政策", toast());
        click(a, R.id.ll_xieyiall);
        click(a, R.id.register_confirm);
        waitUntil(() -> "验证码错误".equals(toast()));
        type(a, R.id.register_edit_code, smsCode(a, "13800000000"));
        click(a, R.id.register_confirm);
        waitUntil(() -> "该手机号已注册".equals(toast()));
    }

    /**
     * Reset has two phases on ForgetPwdActivity. A valid phone and code reveal et_pwd1, and a
     * second tv_submit with matching passwords closes the screen and updates user 1's stored pwd.
     */
    @Test
    public void l6_resetPassword() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity a = start(waitStarted(login, ForgetPwdActivity.class), ForgetPwdActivity.class);
        type(a, R.id.et_phone, "13800000000");
        type(a, R.id.et_code, smsCode(a, R.id.tv_code, "13800000000"));
        click(a, R.id.tv_submit);
        waitUntil(() -> a.findViewById(R.id.et_pwd1).getVisibility() == View.VISIBLE);
        type(a, R.id.et_pwd1, "newpass");
        type(a, R.id.et_pwd2, "newpass");
        click(a, R.id.tv_submit);
        waitUntil(a::isFinishing);
        assertEquals("密码修改成功", toast());
        assertEquals("newpass", Backend.store().find("users", "id", "1").get("pwd").getAsString());
    }

    @Test
    public void l6_resetChecks() {
        ForgetPwdActivity a = start(ForgetPwdActivity.class);
        click(a, R.id.tv_submit);
        assertEquals("请输入手机号", toast());
        type(a, R.id.et_phone, "13800000000");
        click(a, R.id.tv_submit);
        assertEquals("请输入验证码", toast());
        type(a, R.id.et_code, "000000");
        click(a, R.id.tv_submit);
        waitUntil(() -> "验证码错误".equals(toast()));
        type(a, R.id.et_code, smsCode(a, R.id.tv_code, "13800000000"));
        click(a, R.id.tv_submit);
        // The password fields only become visible after the backend accepts the code, so the
        // empty-password and mismatch checks below need this wait.
        waitUntil(() -> a.findViewById(R.id.et_pwd1).getVisibility() == View.VISIBLE);
        click(a, R.id.tv_submit);
        assertEquals("请输入密码", toast());
        type(a, R.id.et_pwd1, "newpass");
        type(a, R.id.et_pwd2, "other");
        click(a, R.id.tv_submit);
        assertEquals("两次密码不一致", toast());
    }
}
