// Stand-in for the Baidu location SDK's nearby place (the SDK is not on Maven Central).
package com.baidu.location;

public class Poi {
    private final String name;

    public Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
