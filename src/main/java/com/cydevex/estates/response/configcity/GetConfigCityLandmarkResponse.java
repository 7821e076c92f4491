package com.cydevex.estates.response.configcity;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;

public class GetConfigCityLandmarkResponse extends CompassResponse {

    public static class DataBean implements Serializable {
    }
}
