// Stand-in for the Baidu Map SDK (not the real SDK): converts between screen pixels of the MapView
// and coordinates, with a Web Mercator world of 256 * 2^zoom of the view's pixels centred on the map
// status target.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final double cx, cy, world;
    private final int width, height;

    Projection(MapStatus status, int width, int height) {
        this.world = 256d * Math.pow(2, status.zoom);
        this.width = width;
        this.height = height;
        this.cx = worldX(status.target.longitude);
        this.cy = worldY(status.target.latitude);
    }

    public LatLng fromScreenLocation(Point p) {
        double x = cx + p.x - width / 2d, y = cy + p.y - height / 2d;
        double lng = x / world * 360d - 180d;
        lng = ((lng + 540d) % 360d) - 180d;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(lat, lng);
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(worldX(latLng.longitude) - cx + width / 2d),
                (int) Math.round(worldY(latLng.latitude) - cy + height / 2d));
    }

    private double worldX(double lng) {
        return (lng + 180d) / 360d * world;
    }

    private double worldY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * world;
    }
}
