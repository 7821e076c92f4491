// Stand-in for the Baidu Map SDK (not the real SDK): the app only keeps a field of this type.
package com.baidu.mapapi;

public class BMapManager {
}
