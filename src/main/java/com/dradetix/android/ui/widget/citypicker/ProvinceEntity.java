/*
 * Holds one province of a three-level region tree: a province name with its cities, where each
 * city is a name with a plain list of district names. There are only getters and setters, and
 * lists are returned as stored, which is null until a setter is called.
 */
package com.dradetix.android.ui.widget.citypicker;

import java.util.List;

/**
 * 省市区数据（assets/province.json）：省 -> 市 -> 区县名称
 */
public class ProvinceEntity {

    private String name;
    private List<CityEntity> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityEntity> getCity() {
        return city;
    }

    public void setCity(List<CityEntity> city) {
        this.city = city;
    }

    /**
     * Nested as a static class so it can be built without a ProvinceEntity instance; its area list
     * is the last level and holds plain strings.
     */
    public static class CityEntity {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
