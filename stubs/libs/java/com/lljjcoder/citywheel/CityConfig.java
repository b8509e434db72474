// Stand-in for the CityPicker library (not served by the registry): how the picker looks and what it
// preselects, made with CityConfig.Builder.
package com.lljjcoder.citywheel;

public class CityConfig {
    /**
     * Only the province, city and district wheel exists in this stub, while the library's enum
     * also offers province-only and province-city wheels.
     */
    public enum WheelType {
        PRO_CITY_DIS
    }

    /**
     * The options are public final fields here, while the library's CityConfig exposes them
     * through getters.
     */
    public final String title, titleTextColor, titleBackgroundColor;
    public final int titleTextSize;
    public final String confirmText, confirmTextColor, cancelText, cancelTextColor;
    public final int confirmTextSize, cancelTextSize;
    public final WheelType wheelType;
    public final boolean showBackground;
    public final int visibleItemsCount;
    public final String province, city, district;
    public final boolean provinceCyclic, cityCyclic, districtCyclic, drawShadows, showGAT;
    public final String lineColor;
    public final int lineHeight;

    private CityConfig(Builder b) {
        title = b.title;
        titleTextColor = b.titleTextColor;
        titleBackgroundColor = b.titleBackgroundColor;
        titleTextSize = b.titleTextSize;
        confirmText = b.confirmText;
        confirmTextColor = b.confirmTextColor;
        confirmTextSize = b.confirmTextSize;
        cancelText = b.cancelText;
        cancelTextColor = b.cancelTextColor;
        cancelTextSize = b.cancelTextSize;
        wheelType = b.wheelType;
        showBackground = b.showBackground;
        visibleItemsCount = b.visibleItemsCount;
        province = b.province;
        city = b.city;
        district = b.district;
        provinceCyclic = b.provinceCyclic;
        cityCyclic = b.cityCyclic;
        districtCyclic = b.districtCyclic;
        drawShadows = b.drawShadows;
        showGAT = b.showGAT;
        lineColor = b.lineColor;
        lineHeight = b.lineHeight;
    }

    public static class Builder {
        private String title = "选择城市", titleTextColor = "#585858", titleBackgroundColor = "#E9E9E9";
        private int titleTextSize = 18;
        private String confirmText = "确定", confirmTextColor = "#0000FF", cancelText = "取消", cancelTextColor = "#000000";
        private int confirmTextSize = 16, cancelTextSize = 16;
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private boolean showBackground = true;
        private int visibleItemsCount = 5;
        private String province, city, district;
        private boolean provinceCyclic, cityCyclic, districtCyclic, drawShadows, showGAT;
        private String lineColor = "#C7C7C7";
        private int lineHeight = 1;

        public Builder title(String value) { title = value; return this; }
        public Builder titleTextSize(int value) { titleTextSize = value; return this; }
        public Builder titleTextColor(String value) { titleTextColor = value; return this; }
        public Builder titleBackgroundColor(String value) { titleBackgroundColor = value; return this; }
        public Builder confirTextColor(String value) { confirmTextColor = value; return this; }
        public Builder confirmText(String value) { confirmText = value; return this; }
        public Builder confirmTextSize(int value) { confirmTextSize = value; return this; }
        public Builder cancelTextColor(String value) { cancelTextColor = value; return this; }
        public Builder cancelText(String value) { cancelText = value; return this; }
        public Builder cancelTextSize(int value) { cancelTextSize = value; return this; }
        public Builder setCityWheelType(WheelType value) { wheelType = value; return this; }
        public Builder showBackground(boolean value) { showBackground = value; return this; }
        public Builder visibleItemsCount(int value) { visibleItemsCount = value; return this; }
        public Builder province(String value) { province = value; return this; }
        public Builder city(String value) { city = value; return this; }
        public Builder district(String value) { district = value; return this; }
        public Builder provinceCyclic(boolean value) { provinceCyclic = value; return this; }
        public Builder cityCyclic(boolean value) { cityCyclic = value; return this; }
        public Builder districtCyclic(boolean value) { districtCyclic = value; return this; }
        public Builder drawShadows(boolean value) { drawShadows = value; return this; }
        public Builder setLineColor(String value) { lineColor = value; return this; }
        public Builder setLineHeigh(int value) { lineHeight = value; return this; }
        public Builder setShowGAT(boolean value) { showGAT = value; return this; }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
