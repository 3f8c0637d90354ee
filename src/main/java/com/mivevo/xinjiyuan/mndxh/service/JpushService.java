/*
 * Extends the JPush common service with no added members, so all of its behavior is inherited
 * unchanged.
 */
package com.mivevo.xinjiyuan.mndxh.service;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
