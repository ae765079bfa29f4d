/*
 * Empty subclass of JPush's JCommonService that inherits all of its behavior unchanged.
 */
package com.dradera.nourish.utils;

import cn.jpush.android.service.JCommonService;

public class MyJpushService extends JCommonService {
}
