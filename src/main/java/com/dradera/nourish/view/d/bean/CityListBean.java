/*
 * Models a province with its cities, and each city with its area names, for a picker; only the
 * province supplies picker text through getPickerViewText.
 */
package com.dradera.nourish.view.d.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/** A province of the asset province.json, shown in the address picker. */
public class CityListBean implements IPickerViewData {
    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * A city and its area names; unlike the province it does not implement IPickerViewData.
     */
    public static class CityBean {
        private List<String> area;
        private String name;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }
    }
}
