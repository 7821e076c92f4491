/*
 * Holds an agent's service data: feature, language and type as string lists and service_area as
 * one string.
 */
package com.cydevex.estates.response.agent;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of agent/getAgentService: the service data of an agent. */
public class GetAgentServiceResponse extends CompassResponse {
    private GetAgentServiceResponse.DataBean data;
    public GetAgentServiceResponse.DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<String> feature;
        private List<String> language;
        /**
         * A plain String here, whereas GetAgentinfoResponse models servicearea as a list of
         * objects, each holding a value string.
         */
        private String service_area;
        private List<String> type;
        public List<String> getFeature() { return feature; }
        public List<String> getLanguage() { return language; }
        public String getService_area() { return service_area; }
        public List<String> getType() { return type; }
    }
}
