package com.cydevex.estates.response.configcity;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;

/** Reply of the city landmark list. */
public class GetConfigCityLandmarkResponse extends CompassResponse {

    public static class DataBean implements Serializable {
    }
}
