/*
 * Carries app config: api_domain sits at the top level beside status and msg, and data holds a
 * list of map level ranges.
 */
package com.cydevex.estates.response.config;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of index/getAppConfig. */
public class ConfigAppGson extends CompassResponse {
    private String api_domain;
    private DataBean data;
    public String getApi_domain() { return api_domain; }
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<MapLevelRange> map_level_range;
        public List<MapLevelRange> getMap_level_range() { return map_level_range; }

        public static class MapLevelRange implements Serializable {
            /**
             * max and min are Strings, so callers must parse them before comparing; as text "10"
             * sorts before "9".
             */
            private String max;
            private String min;
            public String getMax() { return max; }
            public String getMin() { return min; }
        }
    }
}
