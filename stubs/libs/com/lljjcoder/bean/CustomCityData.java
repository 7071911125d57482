/* Stand-in for CityPickerView (not served by any registry here): only what this app calls, on Android's own Dialog and ListView. */
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

/** One node of the province → city → district tree; the app stores the tree with Gson. */
public class CustomCityData {
    private String id;
    private String name;
    private List<CustomCityData> list = new ArrayList<>();

    public CustomCityData() {
    }

    public CustomCityData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CustomCityData> getList() {
        return list;
    }

    public void setList(List<CustomCityData> list) {
        this.list = list;
    }
}
