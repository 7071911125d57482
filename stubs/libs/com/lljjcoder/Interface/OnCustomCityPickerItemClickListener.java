/* Stand-in for CityPickerView (not served by any registry here): only what this app calls, on Android's own Dialog and ListView. */
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CustomCityData;

/** Told the chosen province, city and district (null for a level that is hidden or empty). */
public abstract class OnCustomCityPickerItemClickListener {
    public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
    }
}
