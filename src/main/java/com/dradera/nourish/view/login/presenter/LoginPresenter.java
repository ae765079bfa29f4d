/*
 * Wraps each login, registration and password-reset server call in one method that builds a
 * request object and passes it to the inherited sendRequest together with the expected content
 * class. Each outcome is routed to a viewer callback: errors go to onFail, and successes go to a
 * callback specific to the call, with the response content cast to the class that was passed in.
 * The methods keep no state of their own between calls. The two registration steps and the two
 * reset steps are therefore ordered only by how the calling screens invoke them.
 */
package com.dradera.nourish.view.login.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.login.bean.LoginBean;
import com.dradera.nourish.view.login.request.ForgetPwd2Request;
import com.dradera.nourish.view.login.request.ForgetPwdRequest;
import com.dradera.nourish.view.login.request.GetCodeRequest;
import com.dradera.nourish.view.login.request.LoginPhoneRequest;
import com.dradera.nourish.view.login.request.LoginThpRequest;
import com.dradera.nourish.view.login.request.Register1Request;
import com.dradera.nourish.view.login.request.Register2Request;
import com.dradera.nourish.view.login.viewer.ICodeViewer;
import com.dradera.nourish.view.login.viewer.ILoginViewer;
import com.dradera.nourish.view.login.viewer.IPublicViewer;
import com.dradera.nourish.view.login.viewer.IRegisterViewer;

/**
 * Description: 登录presenter
 */
public class LoginPresenter extends BasePresenter {

    /**
     * Holds the one instance handed out by getInstance; it stays null until the first call.
     */
    private static LoginPresenter mInstance;

    /**
     * Creates the presenter on the first call and returns that same object afterwards, so every
     * caller shares one LoginPresenter.
     */
    public static LoginPresenter getInstance() {
        if (mInstance == null)
            mInstance = new LoginPresenter();
        return mInstance;
    }

    /**
     * 手机登录
     */
    public void loginPhone(String mobile, String pwd, final ILoginViewer viewer) {
        // LoginBean.class here and the LoginBean cast in onRequestSuccessful name the same type;
        // change both together or the cast will no longer match the content.
        sendRequest(new LoginPhoneRequest(mobile, pwd), LoginBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                // Phone login reports the server message text on failure, unlike the WeChat and QQ
                // logins below, which report the response code turned into a string.
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessLoginPhone((LoginBean) response.getContent());
            }
        });
    }

    //type微信，qq  openid

    public void loginWeChat(String openid,final ILoginViewer viewer) {
        // The type value "1" is what separates this method from loginQQ, which sends "2"; both use
        // LoginThpRequest and so reach the same path.
        sendRequest(new LoginThpRequest("1",openid), LoginBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                // The viewer receives getCode() made into text by concatenating it with an empty
                // string, not the message, so the failure handler sees the code value.
                viewer.onFail(response.getCode()+"");
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // Third-party login reuses the phone-login success callback, so the viewer handles
                // both kinds of login result in one place.
                viewer.onSuccessLoginPhone((LoginBean) response.getContent());
            }
        });
    }
    /**
     * Same as loginWeChat except for the type value "2"; its errors also carry the code rather
     * than the message.
     */
    public void loginQQ(String openid,final ILoginViewer viewer) {
        sendRequest(new LoginThpRequest("2",openid), LoginBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getCode()+"");
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessLoginPhone((LoginBean) response.getContent());
            }
        });
    }

    /**
     * 获取验证码
     */

    public void getCode(String mobile, final ICodeViewer viewer) {
        // The content is expected as a plain String, which is cast and passed to onSuccessCode
        // unchanged.
        sendRequest(new GetCodeRequest(mobile), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessCode((String) response.getContent());
            }
        });
    }

    /**
     * 注册第一步
     *
     * @param mobile  手机号
     * @param code    验证码
     * @param iniCode 邀请码
     */
    public void toRegister1(final String mobile, String code, String iniCode, final IRegisterViewer viewer) {
        // Nothing in this presenter links this step to toRegister2, so the screen must carry the
        // mobile and invitation code forward itself.
        sendRequest(new Register1Request(mobile, code, iniCode), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessRegister1((String) response.getContent());
            }
        });
    }

    /**
     * 注册第二步
     *
     * @param pwd     密码
     * @param iniCode 邀请码
     */
    public void toRegister2(String mobile, String pwd, String iniCode, final IRegisterViewer viewer) {
        // Takes the mobile and invitation code again as parameters, because no value from
        // toRegister1 is kept here.
        sendRequest(new Register2Request(mobile, pwd, iniCode), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessRegister2((String) response.getContent());
            }
        });
    }
    /**
     * Success and failure both go to the generic IPublicViewer callbacks, the same ones
     * onForgetPwd2 uses, so a viewer serving both steps cannot tell them apart by callback.
     */
    public void onForgetPwd(String mobile,String code,final IPublicViewer viewer){
        sendRequest(new ForgetPwdRequest(mobile,code), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccess((String) response.getContent());
            }
        });
    }
    /**
     * Both password entries are passed through unchanged and this method does not compare them;
     * the mobile is taken again because no state links the two steps.
     */
    public void onForgetPwd2(String mubile,String pwd1,String pwd2,final IPublicViewer viewer){
        sendRequest(new ForgetPwd2Request(mubile,pwd1,pwd2), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccess((String) response.getContent());
            }
        });
    }
}
