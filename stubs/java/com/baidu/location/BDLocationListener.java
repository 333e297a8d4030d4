// Stand-in for the Baidu location SDK's listener (the SDK is not on Maven Central and needs a
// device's radios plus Baidu's servers).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
