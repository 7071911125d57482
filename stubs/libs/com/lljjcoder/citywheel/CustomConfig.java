/* Stand-in for CityPickerView (not served by any registry here): only what this app calls, on Android's own Dialog and ListView. */
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;

/** Look and data of the city picker, made with Builder; colours are "#rrggbb" strings, sizes in sp. */
public class CustomConfig {
    public enum WheelType { PRO, PRO_CITY, PRO_CITY_DIS }

    public String title = "选择地区";
    public String titleTextColor = "#333333";
    public String titleBackgroundColor = "#ffffff";
    public int titleTextSize = 16;
    public String confirmTextColor = "#037AFE";
    public int confirmTextSize = 14;
    public String cancelTextColor = "#848484";
    public int cancelTextSize = 14;
    public String lineColor = "#eeeeee";
    /** Row layout and the id of the TextView in it that shows the name; 0 means a plain TextView row. */
    public int customItemLayout;
    public int customItemTextViewId;
    public int visibleItemsCount = 5;
    public WheelType wheelType = WheelType.PRO_CITY_DIS;
    public List<CustomCityData> cityDataList = new ArrayList<>();

    public void setCityDataList(List<CustomCityData> list) {
        cityDataList = list != null ? list : new ArrayList<>();
    }

    public static class Builder {
        private final CustomConfig config = new CustomConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleTextColor(String color) {
            config.titleTextColor = color;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            config.titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextSize(int sp) {
            config.titleTextSize = sp;
            return this;
        }

        public Builder confirTextColor(String color) {
            config.confirmTextColor = color;
            return this;
        }

        public Builder confirmTextSize(int sp) {
            config.confirmTextSize = sp;
            return this;
        }

        public Builder cancelTextColor(String color) {
            config.cancelTextColor = color;
            return this;
        }

        public Builder cancelTextSize(int sp) {
            config.cancelTextSize = sp;
            return this;
        }

        public Builder setLineColor(String color) {
            config.lineColor = color;
            return this;
        }

        public Builder setCustomItemLayout(int layoutId) {
            config.customItemLayout = layoutId;
            return this;
        }

        public Builder setCustomItemTextViewId(int textViewId) {
            config.customItemTextViewId = textViewId;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            config.visibleItemsCount = count;
            return this;
        }

        /** Accepted only: the picker shows lists, which do not wrap around. */
        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        /** Accepted only: the picker shows lists, which do not wrap around. */
        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        /** Accepted only: the picker shows lists, which do not wrap around. */
        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            config.wheelType = type;
            return this;
        }

        public CustomConfig build() {
            return config;
        }
    }
}
