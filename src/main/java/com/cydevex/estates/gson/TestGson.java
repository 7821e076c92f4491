/*
 * Reads one house record in flat form. @SerializedName alternates let the same fields accept
 * either short keys or the longer keys used by MyReleaseHouseGson's DataBean. On input Gson takes
 * either name, and on output it writes the primary value, so a record read with floor_all is
 * written back with floor_total. The class has no base class, is not Serializable, and its methods
 * only get or set fields.
 */
package com.cydevex.estates.gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestGson {
    private String id;
    /**
     * Starts as "" rather than null because the implicit no-arg constructor runs before Gson fills
     * the object, so a record without this key keeps "". An explicit JSON null still overwrites it
     * with null. A JSON number such as 113.25 is stored as the text "113.25".
     */
    private String maps_lng = "";
    private String maps_lat = "";
    private String deposit;
    /**
     * Either pay or pay_times fills this field. If both appear, the later one in the JSON wins,
     * and output uses pay.
     */
    @SerializedName(value = "pay", alternate = "pay_times")
    private String pay;
    private String decoration;
    private List<String> characterArr;
    /**
     * Exposed through getSupport and setSupport, but the JSON key is still supportArr because Gson
     * reads fields, not accessors.
     */
    private List<String> supportArr;
    /**
     * Also accepts the img key, so an image list under either name lands here.
     */
    @SerializedName(value = "face_img", alternate = "img")
    private List<String> face_img;
    private String type;
    private String house_area;

    private String area_code;
    private String owner_phone;
    private String province;
    private String city;
    private String area;
    @SerializedName(value = "specific", alternate = "specific_location")
    private String specific;
    @SerializedName(value = "house_type", alternate = "house_type_name")
    private String house_type;
    private String sold_price;
    private String unit_price;
    @SerializedName(value = "property", alternate = "property_name")
    private String property;
    private String house_name;
    private String info;
    @SerializedName(value = "room", alternate = "bed_room_number")
    private String room;
    @SerializedName(value = "bathroom", alternate = "shower_room_number")
    private String bathroom;
    private String parking;
    private String floor_location;
    /**
     * Example: input {"floor_all":"20"} sets floor_total to "20", and serializing gives
     * {"floor_total":"20"}.
     */
    @SerializedName(value = "floor_total", alternate = "floor_all")
    private String floor_total;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaps_lng() {
        return maps_lng;
    }

    public void setMaps_lng(String maps_lng) {
        this.maps_lng = maps_lng;
    }

    public String getMaps_lat() {
        return maps_lat;
    }

    public void setMaps_lat(String maps_lat) {
        this.maps_lat = maps_lat;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getDecoration() {
        return decoration;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public List<String> getCharacterArr() {
        return characterArr;
    }

    public void setCharacterArr(List<String> characterArr) {
        this.characterArr = characterArr;
    }

    /**
     * Named after support, but it returns the supportArr list.
     */
    public List<String> getSupport() {
        return supportArr;
    }

    public void setSupport(List<String> supportArr) {
        this.supportArr = supportArr;
    }

    public List<String> getFace_img() {
        return face_img;
    }

    public void setFace_img(List<String> face_img) {
        this.face_img = face_img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHouse_area() {
        return house_area;
    }

    public void setHouse_area(String house_area) {
        this.house_area = house_area;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getOwner_phone() {
        return owner_phone;
    }

    public void setOwner_phone(String owner_phone) {
        this.owner_phone = owner_phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSpecific() {
        return specific;
    }

    public void setSpecific(String specific) {
        this.specific = specific;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getSold_price() {
        return sold_price;
    }

    public void setSold_price(String sold_price) {
        this.sold_price = sold_price;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getBathroom() {
        return bathroom;
    }

    public void setBathroom(String bathroom) {
        this.bathroom = bathroom;
    }

    public String getParking() {
        return parking;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public String getFloor_location() {
        return floor_location;
    }

    public void setFloor_location(String floor_location) {
        this.floor_location = floor_location;
    }

    public String getFloor_total() {
        return floor_total;
    }

    public void setFloor_total(String floor_total) {
        this.floor_total = floor_total;
    }
}
