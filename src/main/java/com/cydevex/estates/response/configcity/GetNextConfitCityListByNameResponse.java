/*
 * Response type adding only an empty nested DataBean to CompassResponse.
 */
package com.cydevex.estates.response.configcity;

import com.cydevex.estates.response.CompassResponse;

public class GetNextConfitCityListByNameResponse extends CompassResponse {

    public static class DataBean {
    }
}
