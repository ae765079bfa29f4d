/*
 * Collects public static final String constants and has no behavior. The USER_ group and the flag
 * names hold short lower-case strings, while APP_ID and the three HX_ values hold identifier
 * strings. USER_ID's value is "user_id_a", not "user_id", so use the constant rather than its
 * name.
 */
package com.dradera.nourish.config;

public class AppConfig {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String USER_TIP = "user_tip";
    public static final String USER_KF_PHONE = "user_kf_phone";
    public static final String ACCOUNT_EYE = "account_eye";
    public static final String USER_PHONE = "user_phone";
    public static final String USER_ID = "user_id_a";
    public static final String USER_TOKEN = "user_token";
    public static final String USER_NAME = "user_name";
    public static final String USER_PWD = "user_pwd";
    public static final String IS_REMBER_PWD = "is_rember_pwd";
    public static final String USER_CENG = "user_ceng";
    public static final String SC = "sc";
    public static final String USER_GW = "user_gw";
    public static final String HX_APP_KEY= "YOUR_HX_APP_KEY";
    public static final String HX_TENANT_ID="YOUR_HX_TENANT_ID";
    public static final String HX_IM_NUMBER="YOUR_HX_IM_NUMBER";
}
