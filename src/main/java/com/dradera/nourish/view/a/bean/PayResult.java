package com.dradera.nourish.view.a.bean;

import java.util.Map;

/** Result of Alipay PayTask.payV2, read from its result map (not JSON). */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
