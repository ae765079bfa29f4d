/*
 * Holds the health report lists: constitution test records, goods entries and symptom details. Its
 * GoodsdataBean stands alone with its own fields instead of extending ShoppingGoodsBean as the
 * other goods beans here do.
 */
package com.dradera.nourish.view.c.ui.bean;

import java.util.List;

public class HealthReportBean {
    private List<ConstitutiondataBean> constitutiondata;
    private List<GoodsdataBean> goodsdata;
    private List<SymptomdetailsdataBean> symptomdetailsdata;

    public List<ConstitutiondataBean> getConstitutiondata() {
        return constitutiondata;
    }

    public List<GoodsdataBean> getGoodsdata() {
        return goodsdata;
    }

    public List<SymptomdetailsdataBean> getSymptomdetailsdata() {
        return symptomdetailsdata;
    }

    /**
     * Goods entry with its own fields. day, month, goods_num and usetime are plain strings, so any
     * counting or date work has to parse them first.
     */
    public static class GoodsdataBean {
        private String brief;
        private String day;
        private String goods_num;
        private String month;
        private String name;
        private String type;
        private String usetime;

        public String getBrief() {
            return brief;
        }

        public String getDay() {
            return day;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getMonth() {
            return month;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getUsetime() {
            return usetime;
        }
    }

    /**
     * Symptom entry with an id under my_id and a display name.
     */
    public static class SymptomdetailsdataBean {
        private String my_id;
        private String name;

        public String getMy_id() {
            return my_id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One constitution test record. TextRecordAdapter lists its name and createtime, and passes
     * my_id as the "my_id" extra when the row opens TextRecordInfoActivity.
     */
    public static class ConstitutiondataBean {
        private String createtime;
        private String my_id;
        private String name;

        public String getCreatetime() {
            return createtime;
        }

        public String getMy_id() {
            return my_id;
        }

        public String getName() {
            return name;
        }
    }
}
