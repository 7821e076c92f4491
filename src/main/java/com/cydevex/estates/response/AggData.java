/*
 * Maps a JSON response whose "data" object holds grouped location lists, using Gson SerializedName
 * keys so that snake_case JSON fills camelCase fields. Gson sets the fields directly, so the
 * getters and setters are for callers only. A key absent from the JSON leaves its list null, so
 * each list needs a null check before use.
 */
package com.cydevex.estates.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AggData extends CompassResponse{

    /**
     * The only field this class adds; it is null when the JSON has no "data" key.
     */
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Four independent lists; nothing here ties a province in aggs_landmark_province to a
     * belong_province in aggs_landmarks, so callers cannot assume one matches the other.
     */
    public static class DataDTO implements Serializable {
        @SerializedName("aggs_landmarks")
        private List<AggsLandmarksDTO> aggsLandmarks;
        @SerializedName("aggs_landmark_province")
        private List<String> aggsLandmarkProvince;
        @SerializedName("aggs_province")
        private List<String> aggsProvince;
        @SerializedName("aggs_city")
        private List<AggsCityDTO> aggsCity;

        public List<AggsLandmarksDTO> getAggsLandmarks() {
            return aggsLandmarks;
        }

        public void setAggsLandmarks(List<AggsLandmarksDTO> aggsLandmarks) {
            this.aggsLandmarks = aggsLandmarks;
        }

        public List<String> getAggsLandmarkProvince() {
            return aggsLandmarkProvince;
        }

        public void setAggsLandmarkProvince(List<String> aggsLandmarkProvince) {
            this.aggsLandmarkProvince = aggsLandmarkProvince;
        }

        public List<String> getAggsProvince() {
            return aggsProvince;
        }

        public void setAggsProvince(List<String> aggsProvince) {
            this.aggsProvince = aggsProvince;
        }

        public List<AggsCityDTO> getAggsCity() {
            return aggsCity;
        }

        public void setAggsCity(List<AggsCityDTO> aggsCity) {
            this.aggsCity = aggsCity;
        }

        /**
         * One group of names under a province string; for example
         * {"belong_province":"P","children":["a","b"]} yields belongProvince "P" and a children
         * list of two elements.
         */
        public static class AggsLandmarksDTO implements Serializable {
            @SerializedName("belong_province")
            private String belongProvince;
            @SerializedName("children")
            private List<String> children;

            public String getBelongProvince() {
                return belongProvince;
            }

            public void setBelongProvince(String belongProvince) {
                this.belongProvince = belongProvince;
            }

            public List<String> getChildren() {
                return children;
            }

            public void setChildren(List<String> children) {
                this.children = children;
            }
        }

        /**
         * Same shape as AggsLandmarksDTO but keyed by puuid; both nested types map a "children"
         * key to a list of plain strings.
         */
        public static class AggsCityDTO implements Serializable {
            @SerializedName("puuid")
            private String puuid;
            @SerializedName("children")
            private List<String> children;

            public String getPuuid() {
                return puuid;
            }

            public void setPuuid(String puuid) {
                this.puuid = puuid;
            }

            public List<String> getChildren() {
                return children;
            }

            public void setChildren(List<String> children) {
                this.children = children;
            }
        }
    }
}
