/*
 * Groups data about a building into plain objects: a top-level holder with a message string, a
 * result string, a building record, a management-contacts record and a list of floor rows. Each
 * value can be reached through its public field or through the matching getter and setter, which
 * read and write that same field. Nothing here validates, copies or computes values except
 * BuildingManagementinfoBean.buildMap, which repackages seventeen contact fields into a new string
 * map. The floor rows extend the expandable-item base class of the BaseRecyclerViewAdapterHelper
 * library and report a fixed level and item type, so an adapter from that library can list them
 * directly.
 */
package com.dorlania.cglandloard.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FloorBean {
    /**
     * Stays null until assigned; no getter here creates a default record, so callers reading
     * nested fields must check for null first.
     */
    public BuildingBean building;
    public BuildingManagementinfoBean buildingManagementinfo;
    public String message;
    public String result;
    /**
     * ViewDataBean here resolves to the nested FloorBean.ViewDataBean, not the class of the same
     * simple name nested in Investor. Code importing both must qualify the outer class to tell
     * them apart.
     */
    public List<ViewDataBean> viewData;

    public BuildingBean getBuilding() {
        return building;
    }

    public void setBuilding(BuildingBean building) {
        this.building = building;
    }

    /**
     * Returns the stored reference, so changes made through the returned record are visible
     * through this bean as well.
     */
    public BuildingManagementinfoBean getBuildingManagementinfo() {
        return buildingManagementinfo;
    }

    public void setBuildingManagementinfo(BuildingManagementinfoBean buildingManagementinfo) {
        this.buildingManagementinfo = buildingManagementinfo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Hands back the list object itself rather than a copy, so adding or removing rows through it
     * changes this bean's rows.
     */
    public List<ViewDataBean> getViewData() {
        return viewData;
    }

    public void setViewData(List<ViewDataBean> viewData) {
        this.viewData = viewData;
    }

    /**
     * A flat record of building details with no logic of its own. Strings, Object-typed values and
     * doubles are kept exactly as they were stored.
     */
    public static class BuildingBean {
        public String buildingIsAllpic;
        public String buildingUmuse;
        public String cellImage;
        /**
         * Fields declared as Object, such as this one, clauses, isHaveRoom, isNew and synopsis,
         * can hold a value of any type or null. Callers must test the runtime type before casting,
         * because a wrong cast throws ClassCastException.
         */
        public Object cellImageThumbnall;
        public String city;
        public Object clauses;
        public String county;
        public String createTime;
        public Object createUserKey;
        public String deductionMethod;
        public String deleteFlag;
        public String depositType;
        /**
         * The double prices and deposits default to 0.0 when never set, so an unset price cannot
         * be told apart from a stored zero. Sums of such doubles can carry binary rounding, e.g.
         * 0.1 + 0.2 gives 0.30000000000000004, so round before display.
         */
        public double electricityCostPrice;
        public double electricityPrice;
        public String finalTime;
        public String houseConfigNote;
        public String id;
        public String isAllowableSublease;
        public Object isHaveRoom;
        public Object isNew;
        public String landlordname;
        public Object lastUpdateTime;
        public Object lastUpdateUserKey;
        /**
         * Coordinates are kept as strings, so a caller needing numbers must parse them. For
         * example, Double.parseDouble throws NumberFormatException on a blank or malformed value
         * and NullPointerException on null.
         */
        public String latitude;
        public String longitude;
        public double marginMoneyPower;
        public double marginMoneyWater;
        public String name;
        public String omit;
        public String onlyId;
        public String orderId;
        public String payCycle;
        public String phone;
        public String position;
        public String rentType;
        public String roomTypeJson;
        /**
         * A plain double like the prices, defaulting to 0.0; nothing here bounds its range.
         */
        public double score;
        public Object synopsis;
        public String town;
        public String type;
        public String userIDBackUrl;
        public String userIDFrontUrl;
        public String userPickedIDCardUrl;
        public double waterCostPrice;
        public double waterPrice;

        public String getBuildingIsAllpic() {
            return buildingIsAllpic;
        }

        public void setBuildingIsAllpic(String buildingIsAllpic) {
            this.buildingIsAllpic = buildingIsAllpic;
        }

        public String getBuildingUmuse() {
            return buildingUmuse;
        }

        public void setBuildingUmuse(String buildingUmuse) {
            this.buildingUmuse = buildingUmuse;
        }

        public String getCellImage() {
            return cellImage;
        }

        public void setCellImage(String cellImage) {
            this.cellImage = cellImage;
        }

        /**
         * The declared type is Object, matching the field, so whatever was stored is returned
         * unchanged with no conversion.
         */
        public Object getCellImageThumbnall() {
            return cellImageThumbnall;
        }

        public void setCellImageThumbnall(Object cellImageThumbnall) {
            this.cellImageThumbnall = cellImageThumbnall;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Object getClauses() {
            return clauses;
        }

        public void setClauses(Object clauses) {
            this.clauses = clauses;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getCreateUserKey() {
            return createUserKey;
        }

        public void setCreateUserKey(Object createUserKey) {
            this.createUserKey = createUserKey;
        }

        public String getDeductionMethod() {
            return deductionMethod;
        }

        public void setDeductionMethod(String deductionMethod) {
            this.deductionMethod = deductionMethod;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(String deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public String getDepositType() {
            return depositType;
        }

        public void setDepositType(String depositType) {
            this.depositType = depositType;
        }

        public double getElectricityCostPrice() {
            return electricityCostPrice;
        }

        public void setElectricityCostPrice(double electricityCostPrice) {
            this.electricityCostPrice = electricityCostPrice;
        }

        public double getElectricityPrice() {
            return electricityPrice;
        }

        public void setElectricityPrice(double electricityPrice) {
            this.electricityPrice = electricityPrice;
        }

        public String getFinalTime() {
            return finalTime;
        }

        public void setFinalTime(String finalTime) {
            this.finalTime = finalTime;
        }

        public String getHouseConfigNote() {
            return houseConfigNote;
        }

        public void setHouseConfigNote(String houseConfigNote) {
            this.houseConfigNote = houseConfigNote;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsAllowableSublease() {
            return isAllowableSublease;
        }

        public void setIsAllowableSublease(String isAllowableSublease) {
            this.isAllowableSublease = isAllowableSublease;
        }

        public Object getIsHaveRoom() {
            return isHaveRoom;
        }

        public void setIsHaveRoom(Object isHaveRoom) {
            this.isHaveRoom = isHaveRoom;
        }

        public Object getIsNew() {
            return isNew;
        }

        public void setIsNew(Object isNew) {
            this.isNew = isNew;
        }

        public String getLandlordname() {
            return landlordname;
        }

        public void setLandlordname(String landlordname) {
            this.landlordname = landlordname;
        }

        /**
         * Unlike BuildingManagementinfoBean, where lastUpdateTime is a long, this record keeps it
         * as an Object, so the two cannot be compared without a type check and a conversion.
         */
        public Object getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(Object lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public Object getLastUpdateUserKey() {
            return lastUpdateUserKey;
        }

        public void setLastUpdateUserKey(Object lastUpdateUserKey) {
            this.lastUpdateUserKey = lastUpdateUserKey;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public double getMarginMoneyPower() {
            return marginMoneyPower;
        }

        public void setMarginMoneyPower(double marginMoneyPower) {
            this.marginMoneyPower = marginMoneyPower;
        }

        public double getMarginMoneyWater() {
            return marginMoneyWater;
        }

        public void setMarginMoneyWater(double marginMoneyWater) {
            this.marginMoneyWater = marginMoneyWater;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOmit() {
            return omit;
        }

        public void setOmit(String omit) {
            this.omit = omit;
        }

        public String getOnlyId() {
            return onlyId;
        }

        public void setOnlyId(String onlyId) {
            this.onlyId = onlyId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPayCycle() {
            return payCycle;
        }

        public void setPayCycle(String payCycle) {
            this.payCycle = payCycle;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getRentType() {
            return rentType;
        }

        public void setRentType(String rentType) {
            this.rentType = rentType;
        }

        public String getRoomTypeJson() {
            return roomTypeJson;
        }

        public void setRoomTypeJson(String roomTypeJson) {
            this.roomTypeJson = roomTypeJson;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public Object getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(Object synopsis) {
            this.synopsis = synopsis;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserIDBackUrl() {
            return userIDBackUrl;
        }

        public void setUserIDBackUrl(String userIDBackUrl) {
            this.userIDBackUrl = userIDBackUrl;
        }

        public String getUserIDFrontUrl() {
            return userIDFrontUrl;
        }

        public void setUserIDFrontUrl(String userIDFrontUrl) {
            this.userIDFrontUrl = userIDFrontUrl;
        }

        public String getUserPickedIDCardUrl() {
            return userPickedIDCardUrl;
        }

        public void setUserPickedIDCardUrl(String userPickedIDCardUrl) {
            this.userPickedIDCardUrl = userPickedIDCardUrl;
        }

        public double getWaterCostPrice() {
            return waterCostPrice;
        }

        public void setWaterCostPrice(double waterCostPrice) {
            this.waterCostPrice = waterCostPrice;
        }

        public double getWaterPrice() {
            return waterPrice;
        }

        public void setWaterPrice(double waterPrice) {
            this.waterPrice = waterPrice;
        }
    }

    /**
     * Holds management and contact details: operator, police, person in charge, property, town and
     * remarks, plus bookkeeping values. Only buildMap does any work; every other member reads or
     * writes one field.
     */
    public static class BuildingManagementinfoBean {
        public String buildingType;
        public String chargePerson;
        public String chargePersonPhone;
        public String createTime;
        public String createUserKey;
        public String id;
        /**
         * A primitive long, so it is 0 when never set rather than null, unlike the String fields
         * beside it.
         */
        public long lastUpdateTime;
        public String lastUpdateUserKey;
        public String monitorInfo;
        public String operatorArea;
        public String operatorChief;
        public String operatorChiefPhone;
        public String operatorName;
        public String operatorNumber;
        public String operatorPhone;
        public String orderId;
        public String policeName;
        public String policePhone;
        public String property;
        public String propertyPhone;
        public String remarks;
        public String safety;
        public String street;
        public String townPhone;


        /**
         * Builds a new HashMap whose keys are the field names written as literal strings, each
         * mapped to that field's current value. It holds seventeen entries; buildingType,
         * createTime, createUserKey, id, lastUpdateTime, lastUpdateUserKey and orderId are left
         * out. For example, with operatorName set to "A" and every other field null, the map still
         * has all seventeen keys: "operatorName" maps to "A" and the other sixteen map to null.
         */
        public Map<String, String> buildMap() {
            // A fresh map on each call, so callers may edit it without touching this bean. Later
            // field changes are not reflected in maps that were already built.
            Map<String, String> map = new HashMap<>();
            // HashMap accepts null values, so unset fields still produce their key. A consumer
            // that checks containsKey will see every key; it must test the value for null instead.
            // Iteration order of a HashMap is not the insertion order below.
            map.put("operatorName", operatorName);
            map.put("operatorPhone", operatorPhone);
            map.put("policePhone", policePhone);
            map.put("policeName", policeName);
            map.put("chargePerson", chargePerson);
            map.put("chargePersonPhone", chargePersonPhone);
            map.put("property", property);
            map.put("propertyPhone", propertyPhone);
            map.put("monitorInfo", monitorInfo);
            map.put("safety", safety);
            map.put("street", street);
            map.put("remarks", remarks);
            map.put("townPhone", townPhone);
            map.put("operatorNumber", operatorNumber);
            map.put("operatorArea", operatorArea);
            map.put("operatorChief", operatorChief);
            map.put("operatorChiefPhone", operatorChiefPhone);
            return map;
        }


        public String getBuildingType() {
            return buildingType;
        }

        public void setBuildingType(String buildingType) {
            this.buildingType = buildingType;
        }

        /**
         * The field is a String but the declared return type is Object, so the value returned is a
         * String or null; callers wanting text must cast to String or use String.valueOf, which
         * turns null into "null".
         */
        public Object getChargePerson() {
            return chargePerson;
        }

        public void setChargePerson(String chargePerson) {
            this.chargePerson = chargePerson;
        }

        public Object getChargePersonPhone() {
            return chargePersonPhone;
        }

        public void setChargePersonPhone(String chargePersonPhone) {
            this.chargePersonPhone = chargePersonPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * As with the other Object-returning getters in this class, a String field is returned
         * under the wider type; the setter still accepts only a String.
         */
        public Object getCreateUserKey() {
            return createUserKey;
        }

        public void setCreateUserKey(String createUserKey) {
            this.createUserKey = createUserKey;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the primitive long, 0 when never set.
         */
        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public Object getLastUpdateUserKey() {
            return lastUpdateUserKey;
        }

        public void setLastUpdateUserKey(String lastUpdateUserKey) {
            this.lastUpdateUserKey = lastUpdateUserKey;
        }

        public Object getMonitorInfo() {
            return monitorInfo;
        }

        public void setMonitorInfo(String monitorInfo) {
            this.monitorInfo = monitorInfo;
        }

        public String getOperatorArea() {
            return operatorArea;
        }

        public void setOperatorArea(String operatorArea) {
            this.operatorArea = operatorArea;
        }

        public String getOperatorChief() {
            return operatorChief;
        }

        public void setOperatorChief(String operatorChief) {
            this.operatorChief = operatorChief;
        }

        public String getOperatorChiefPhone() {
            return operatorChiefPhone;
        }

        public void setOperatorChiefPhone(String operatorChiefPhone) {
            this.operatorChiefPhone = operatorChiefPhone;
        }

        /**
         * The same Object-typed return over a String field; buildMap reads the field directly and
         * is unaffected by this declared type.
         */
        public Object getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorNumber() {
            return operatorNumber;
        }

        public void setOperatorNumber(String operatorNumber) {
            this.operatorNumber = operatorNumber;
        }

        public Object getOperatorPhone() {
            return operatorPhone;
        }

        public void setOperatorPhone(String operatorPhone) {
            this.operatorPhone = operatorPhone;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public Object getPoliceName() {
            return policeName;
        }

        public void setPoliceName(String policeName) {
            this.policeName = policeName;
        }

        public Object getPolicePhone() {
            return policePhone;
        }

        public void setPolicePhone(String policePhone) {
            this.policePhone = policePhone;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public Object getPropertyPhone() {
            return propertyPhone;
        }

        public void setPropertyPhone(String propertyPhone) {
            this.propertyPhone = propertyPhone;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public Object getSafety() {
            return safety;
        }

        public void setSafety(String safety) {
            this.safety = safety;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getTownPhone() {
            return townPhone;
        }

        public void setTownPhone(String townPhone) {
            this.townPhone = townPhone;
        }
    }

    /**
     * One floor row for an expandable list. It inherits child-item handling from
     * AbstractExpandableItem and implements MultiItemEntity so an adapter can ask for its item
     * type. Its three values are all kept as strings.
     */
    public static class ViewDataBean extends AbstractExpandableItem implements MultiItemEntity {
        /**
         * count and roomInValue are strings, so any arithmetic on them needs parsing first, e.g.
         * Integer.parseInt("3") gives 3 and a non-numeric value throws NumberFormatException.
         */
        public String count;
        public String floor;
        public String roomInValue;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getRoomInValue() {
            return roomInValue;
        }

        public void setRoomInValue(String roomInValue) {
            this.roomInValue = roomInValue;
        }

        /**
         * Returning 0 puts every row at the top level of the expandable hierarchy, with no nesting
         * depth that differs between rows.
         */
        public int getLevel() {
            return 0;
        }

        /**
         * Every row reports the same item type, -1, so an adapter that chooses layouts by item
         * type treats all rows as one kind and needs a layout registered for -1.
         */
        @Override
        public int getItemType() {
            return -1;
        }
    }
}
