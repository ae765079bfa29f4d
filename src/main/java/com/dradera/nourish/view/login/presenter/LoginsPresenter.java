/*
 * Sends a third-party identity (type, openid, name) together with a mobile number and either a
 * verification code or a password and invitation code. Both methods hand the LoginBean content to
 * the same ILoginsViewer success callback and differ in what reaches onFail.
 */
package com.dradera.nourish.view.login.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.login.bean.LoginBean;
import com.dradera.nourish.view.login.request.PassForgetPwdRequest;
import com.dradera.nourish.view.login.request.PhoneForgetPwdRequest;
import com.dradera.nourish.view.login.viewer.ILoginsViewer;

public class LoginsPresenter extends BasePresenter {
    private static LoginsPresenter mInstance;
    /**
     * Created on the first call and shared afterwards, like the other presenters in this package.
     */
    public static LoginsPresenter getInstance() {
        if (mInstance == null)
            mInstance = new LoginsPresenter();
        return mInstance;
    }
    /**
     * The argument order matches PhoneForgetPwdRequest's constructor, which takes code first
     * rather than following the field order; failures report getCode() as text, not the message.
     */
    public void onphone(String code, String type, String openid, String name, String mubile, final ILoginsViewer viewer){
        sendRequest(new PhoneForgetPwdRequest(code, type, openid, name, mubile), LoginBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getCode() + "");
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccess((LoginBean) response.getContent());
            }
        });
    }
    /**
     * Uses a password and invitation code in place of the verification code, and failures report
     * the server message rather than the code.
     */
    public void onPassphone(String type,String openid,String name,String mobile,String pwd,String yqcode,final ILoginsViewer viewer){
        sendRequest(new PassForgetPwdRequest(type, openid, name, mobile, pwd, yqcode), LoginBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccess((LoginBean) response.getContent());
            }
        });
    }
}
