/*
 * Holds a three-level place tree for a picker: an outer list of DataBean entries, each with a list
 * of CitysBean, each with a list of AreasBean, every level carrying a code and a name. Only the
 * top level implements the pickerview library's IPickerViewData, so only it supplies its own
 * display text; the lower levels are plain getter and setter records.
 */
package com.lannevan.soft.beautycatclient.beans;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class PlaceBean {
    /**
     * Declared as ArrayList rather than List, so setData accepts only ArrayList instances.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements IPickerViewData {
        private List<CitysBean> citys;
        private String pcode;
        private String pname;

        public List<CitysBean> getCitys() {
            return citys;
        }

        public void setCitys(List<CitysBean> citys) {
            this.citys = citys;
        }

        public String getPcode() {
            return pcode;
        }

        public void setPcode(String pcode) {
            this.pcode = pcode;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        /**
         * IPickerViewData callback: the picker shows pname as this row's label, so an unset pname
         * yields null text.
         */
        public String getPickerViewText() {
            return pname;
        }

        /**
         * Second level, held in one DataBean's citys; it does not implement IPickerViewData, so
         * any code that shows it must read cname itself.
         */
        public static class CitysBean {
            private List<AreasBean> areas;
            private String ccode;
            private String cname;

            public List<AreasBean> getAreas() {
                return areas;
            }

            public void setAreas(List<AreasBean> areas) {
                this.areas = areas;
            }

            public String getCcode() {
                return ccode;
            }

            public void setCcode(String ccode) {
                this.ccode = ccode;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public static class AreasBean {
                private String acode;
                private String aname;

                public String getAcode() {
                    return acode;
                }

                public void setAcode(String acode) {
                    this.acode = acode;
                }

                public String getAname() {
                    return aname;
                }

                public void setAname(String aname) {
                    this.aname = aname;
                }
            }
        }
    }
}
