// Stand-in for the CityPicker library (not served by the registry): a province and its cities.
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

public class ProvinceBean {
    private String name;
    private List<CityBean> cities = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<CityBean> getCities() {
        return cities;
    }
}
