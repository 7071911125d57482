package com.fennetia.fu.services.services

import cn.jpush.android.service.JCommonService

/**
 * @Description 极光推送的Service
 */
class JiGuangService : JCommonService()
