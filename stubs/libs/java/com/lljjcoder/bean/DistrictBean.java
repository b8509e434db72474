// Stand-in for the CityPicker library (not served by the registry): a district of a city.
package com.lljjcoder.bean;

public class DistrictBean {
    private String name;

    public String getName() {
        return name;
    }
}
