/*
 * Serializable holder for one floor-plan tab: a type key, its display name, a count and the house
 * types it lists. It is filled through the all-fields constructor or the setters.
 */
package com.cydevex.estates.gson;

import com.cydevex.estates.response.house.AptInfoResponse;
import java.io.Serializable;
import java.util.List;

/** A tab of the apartment floor-plan screen: house types grouped by bedroom count. */
public class ApFloorTypeGson implements Serializable {
    private String type;
    private String typename;
    private int count;
    /**
     * Stored as passed in; the constructor and setter keep the caller's list without copying it.
     */
    private List<AptInfoResponse.DataDTO.HouseTypeDTO> children;
    public ApFloorTypeGson() {}
    public ApFloorTypeGson(String type, String typename, int count, List<AptInfoResponse.DataDTO.HouseTypeDTO> children) { this.type = type; this.typename = typename; this.count = count; this.children = children; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTypename() { return typename; }
    public void setTypename(String typename) { this.typename = typename; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public List<AptInfoResponse.DataDTO.HouseTypeDTO> getChildren() { return children; }
    public void setChildren(List<AptInfoResponse.DataDTO.HouseTypeDTO> children) { this.children = children; }
}
