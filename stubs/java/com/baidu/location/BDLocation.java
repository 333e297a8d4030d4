// Stand-in for the Baidu location SDK's fix (the SDK is not on Maven Central). Built from the
// location setting (assets/location.properties, see LocationClient): keys latitude, longitude,
// radius, addr, country, province, city, district, street, streetNumber, locationDescribe and
// pois (comma-separated names of nearby places).
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class BDLocation {
    private final Properties p;

    BDLocation(Properties p) {
        this.p = p;
    }

    public double getLatitude() {
        return Double.parseDouble(p.getProperty("latitude"));
    }

    public double getLongitude() {
        return Double.parseDouble(p.getProperty("longitude"));
    }

    public float getRadius() {
        return Float.parseFloat(p.getProperty("radius", "0"));
    }

    public String getAddrStr() {
        return p.getProperty("addr");
    }

    public String getCountry() {
        return p.getProperty("country");
    }

    public String getProvince() {
        return p.getProperty("province");
    }

    public String getCity() {
        return p.getProperty("city");
    }

    public String getDistrict() {
        return p.getProperty("district");
    }

    public String getStreet() {
        return p.getProperty("street");
    }

    public String getStreetNumber() {
        return p.getProperty("streetNumber");
    }

    public String getLocationDescribe() {
        return p.getProperty("locationDescribe");
    }

    public List<Poi> getPoiList() {
        List<Poi> list = new ArrayList<>();
        for (String name : p.getProperty("pois", "").split(",")) {
            if (!name.trim().isEmpty()) {
                list.add(new Poi(name.trim()));
            }
        }
        return list;
    }
}
