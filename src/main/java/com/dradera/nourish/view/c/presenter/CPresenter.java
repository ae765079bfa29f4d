/*
 * Issues the network calls behind a sequence of numbered steps, each method pairing one request
 * object with the bean class expected back and routing the outcome to a step-specific viewer.
 * Every method hands its request to the inherited sendRequest; on error it passes the response
 * message to the viewer's onFail, and on success it casts the response content to the type that
 * viewer expects. The single instance holds no state of its own, so the methods may be called in
 * any order.
 */
package com.dradera.nourish.view.c.presenter;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.a.bean.ShoppingGoodsBean;
import com.dradera.nourish.view.c.bean.TMBean;
import com.dradera.nourish.view.c.bean.TZBean;
import com.dradera.nourish.view.c.bean.ZZBean;
import com.dradera.nourish.view.c.request.NourishNext2Request;
import com.dradera.nourish.view.c.request.NourishNext3Request;
import com.dradera.nourish.view.c.request.NourishNext4Request;
import com.dradera.nourish.view.c.request.NourishNext5Request;
import com.dradera.nourish.view.c.request.NourishNext6Request;
import com.dradera.nourish.view.c.request.NourishNext7Request;
import com.dradera.nourish.view.c.viewer.INourishNext2Viewer;
import com.dradera.nourish.view.c.viewer.INourishNext3Viewer;
import com.dradera.nourish.view.c.viewer.INourishNext4Viewer;
import com.dradera.nourish.view.c.viewer.INourishNext5Viewer;
import com.dradera.nourish.view.c.viewer.INourishNext6Viewer;
import com.dradera.nourish.view.c.viewer.INourishNext7Viewer;

import java.util.List;

public class CPresenter extends BasePresenter {
    private static CPresenter mInstance;

    /**
     * Created on the first call, and the same instance is returned afterward.
     */
    public static CPresenter getInstance() {
        if (mInstance == null)
            mInstance = new CPresenter();
        return mInstance;
    }

    /**
     * Fetches symptoms for the given status and age, parsed as ZZBean and delivered as a list.
     */
    public void getZhengZhuang(final INourishNext2Viewer viewer, String status, String age) {
        sendRequest(new NourishNext2Request(status, age), ZZBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // Only the List type is checked at this cast; element types are not, so a mismatch
                // surfaces when the viewer reads an element.
                viewer.onSuccessZZ((List<ZZBean>) response.getContent());
            }

        });
    }

    /**
     * Sends sid as the id parameter of the details request; results use ZZBean like getZhengZhuang
     * but go to the step-3 viewer.
     */
    public void getZzDetailsList(String sid, final INourishNext3Viewer viewer) {
        sendRequest(new NourishNext3Request(sid), ZZBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessZZ((List<ZZBean>) response.getContent());
            }

        });
    }

    public void getTzList(final INourishNext4Viewer viewer) {
        // The uid comes from the application when the request is built, not from the caller.
        sendRequest(new NourishNext4Request(NourishApplication.getInstance().getUid()), TZBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessTz((List<TZBean>) response.getContent());
            }

        });
    }

    public void getExerciseProblem(String sex, final INourishNext5Viewer viewer) {
        // Fetches the question list for the given sex, parsed as TMBean.
        sendRequest(new NourishNext5Request(sex), TMBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessNext5((List<TMBean>) response.getContent());
            }

        });
    }

    /**
     * Submits the caller's jsondata with the current uid and expects one TZBean back; the flag
     * here is false, while every method whose success branch casts to a List passes true.
     */
    public void getEpResult(String jsondata, final INourishNext6Viewer viewer) {
        sendRequest(new NourishNext6Request(NourishApplication.getInstance().getUid(), jsondata), TZBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // If the content is not a TZBean, this cast throws inside the success callback.
                viewer.onSuccessNext6((TZBean) response.getContent());
            }

        });
    }

    /**
     * Passes its five arguments straight to NourishNext7Request, which adds the uid itself;
     * results are parsed as ShoppingGoodsBean from another package.
     */
    public void getNourishGoods(String type, String age, String sex, String symptomdetails_id, String constitution_id, final INourishNext7Viewer viewer) {
        sendRequest(new NourishNext7Request(type, age, sex, symptomdetails_id, constitution_id), ShoppingGoodsBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessNext7((List<ShoppingGoodsBean>) response.getContent());
            }

        });
    }
}
