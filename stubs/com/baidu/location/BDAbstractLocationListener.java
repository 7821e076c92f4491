// Stand-in for the Baidu Location SDK (not the real SDK): receives fixes from a LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
