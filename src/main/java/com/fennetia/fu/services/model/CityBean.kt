package com.fennetia.fu.services.model

import java.util.ArrayList

/**
 * 描述：城市列表
 */
class CityBean : ArrayList<CityBeanProvince>()
