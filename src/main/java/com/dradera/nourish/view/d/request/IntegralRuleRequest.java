/*
 * Parameterless request whose getUrl returns the api/info/integralrule path.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;

public class IntegralRuleRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "api/info/integralrule";
    }
}
