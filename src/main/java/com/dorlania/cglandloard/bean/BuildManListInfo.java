/*
 * Holds a nested data model built only from public fields with getter and setter pairs, and it has
 * no logic beyond that. The root holds a message, one BuildingBean, a management-info object whose
 * type is nested in FloorBean, a list of integers and a list of PeopleListBean groups. Each group
 * holds DataBean rows, and each row holds Info records, so data sits up to three levels below the
 * root. Accessors read and write the fields directly, so the field and its accessors share one
 * value, and nothing is checked or copied. DataBean also implements
 * BaseRecyclerViewAdapterHelper's expandable and multi-item types, so it can be shown as a list
 * row.
 */
package com.dorlania.cglandloard.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Code may use either the public field or its getter and setter, because both touch the same
 * value. A field that is never assigned stays null, or 0 for int, and nothing here fills a
 * default.
 */
public class BuildManListInfo {

    public String message;
    /**
     * This is a single BuildingBean, not a list. It is null until something assigns it, so callers
     * must check for null before reading its attributes.
     */
    public BuildingBean building;
    /**
     * Reuses the management-info type nested in FloorBean instead of declaring one here, so any
     * change to that nested class changes what this field can hold.
     */
    public FloorBean.BuildingManagementinfoBean buildingManagementinfo;
    /**
     * The elements are boxed Integer values, so any element may be null, and unboxing such an
     * element into an int throws NullPointerException. The list itself is also null until set.
     */
    public List<Integer> tagNum;
    /**
     * Top of the nesting: each PeopleListBean holds DataBean rows, and each row holds its own list
     * of Info records.
     */
    public List<PeopleListBean> peopleList;

    /**
     * Each getter returns the stored reference itself, so a caller that changes a returned list or
     * bean also changes this object.
     */
    public String getMessage() {
        return message;
    }

    public BuildingBean getBuilding() {
        return building;
    }

    public FloorBean.BuildingManagementinfoBean getBuildingManagementinfo() {
        return buildingManagementinfo;
    }

    public List<Integer> getTagNum() {
        return tagNum;
    }

    public List<PeopleListBean> getPeopleList() {
        return peopleList;
    }

    /**
     * Each setter stores the passed reference as it is, accepting null and making no copy, so
     * later edits the caller makes to a passed list show up here too.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setBuilding(BuildingBean building) {
        this.building = building;
    }

    public void setBuildingManagementinfo(FloorBean.BuildingManagementinfoBean buildingManagementinfo) {
        this.buildingManagementinfo = buildingManagementinfo;
    }

    public void setTagNum(List<Integer> tagNum) {
        this.tagNum = tagNum;
    }

    public void setPeopleList(List<PeopleListBean> peopleList) {
        this.peopleList = peopleList;
    }

    /**
     * Flat record of one building's attributes. Almost every value is a String, including
     * coordinates and yes/no-style flags, and only score plus six price and margin fields are int.
     */
    public static class BuildingBean {

        /**
         * id and onlyId are separate fields. Nothing here links them, checks that either is unique
         * or requires either to be set.
         */
        public String id;
        public String city;
        public String town;
        public String street;
        public String synopsis;
        public String safety;
        public String property;
        public String position;
        public String propertyPhone;
        public String onlyId;
        public String lastUpdateUserKey;
        /**
         * lastUpdateTime is held as a String with no format fixed here, as are createTime and
         * finalTime. Comparing or sorting them needs parsing, because a plain string comparison
         * orders them by characters, not by time.
         */
        public String lastUpdateTime;
        /**
         * isNew, like isAllowableSublease, isHaveRoom, buildingIsAllpic and deleteFlag, is a
         * String rather than a boolean. A check must therefore compare text, and this class
         * defines no accepted values.
         */
        public String isNew;
        public String type;
        public String phone;
        /**
         * Latitude is stored as text. Numeric use needs parsing, for example Double.parseDouble,
         * which fails on null or non-numeric input.
         */
        public String latitude;
        public String isAllowableSublease;
        public String rentType;
        public String monitorInfo;
        public String isHaveRoom;
        public String remarks;
        public String policeName;
        public String policePhone;
        public String name;
        public String operatorPhone;
        public String operatorName;
        public String operatorNumber;
        public String operatorChiefPhone;
        public String operatorChief;
        /**
         * Like latitude, longitude is kept as text, and the two are declared apart with nothing
         * tying them together, so either one may be set without the other.
         */
        public String longitude;
        public String omit;
        /**
         * The ID-image URL fields are plain Strings with no URL check. Their spelling uses "ID",
         * while Info uses "Id", so the accessor names differ between the two classes
         * (getUserIDFrontUrl here, getUserIdFrontUrl there).
         */
        public String userIDFrontUrl;
        public String userIDBackUrl;
        public String userPickedIDCardUrl;
        /**
         * Because score is an int, it reads as 0 when never assigned, and that cannot be told
         * apart from a real score of 0.
         */
        public int score;
        public String townPhone;
        public String cellImage;
        /**
         * The name is used exactly as spelled here, and its getter and setter repeat that
         * spelling, so renaming the field also means renaming both accessors.
         */
        public String cellImageThumbnall;
        public String buildingIsAllpic;
        public String orderId;
        public String operatorArea;
        public String createTime;
        public String createUserKey;
        public String deleteFlag;
        public String landlordname;
        public String chargePerson;
        public String chargePersonPhone;
        public String finalTime;
        public String county;
        public String houseConfigNote;
        public String buildingUmuse;
        /**
         * The content is kept as an unparsed String, and nothing in this class decodes it, so any
         * structure inside is the caller's to read.
         */
        public String roomTypeJson;
        /**
         * The four price fields are ints, so they hold whole numbers only and default to 0.
         * Integer arithmetic on them truncates: for example, 7 / 2 gives 3, not 3.5.
         */
        public int electricityPrice;
        public int waterPrice;
        public int electricityCostPrice;
        public int waterCostPrice;
        /**
         * payCycle is text here and is also text on each Info record. Nothing copies one into the
         * other, so the building value and a record's value can differ.
         */
        public String payCycle;
        /**
         * These two margin fields are ints here, but Info declares same-named fields as Strings,
         * so moving a value between the levels needs conversion, for example
         * Integer.parseInt("500") giving 500.
         */
        public int marginMoneyWater;
        public int marginMoneyPower;
        public String deductionMethod;
        public String depositType;
        /**
         * clauses is one String with no structure imposed by this class.
         */
        public String clauses;

        /**
         * Each getter returns its field unchanged: String getters may return null, and int getters
         * return 0 when the field was never set.
         */
        public String getId() {
            return id;
        }

        public String getCity() {
            return city;
        }

        public String getTown() {
            return town;
        }

        public String getStreet() {
            return street;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public String getSafety() {
            return safety;
        }

        public String getProperty() {
            return property;
        }

        public String getPosition() {
            return position;
        }

        public String getPropertyPhone() {
            return propertyPhone;
        }

        public String getOnlyId() {
            return onlyId;
        }

        public String getLastUpdateUserKey() {
            return lastUpdateUserKey;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getIsNew() {
            return isNew;
        }

        public String getType() {
            return type;
        }

        public String getPhone() {
            return phone;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getIsAllowableSublease() {
            return isAllowableSublease;
        }

        public String getRentType() {
            return rentType;
        }

        public String getMonitorInfo() {
            return monitorInfo;
        }

        public String getIsHaveRoom() {
            return isHaveRoom;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getPoliceName() {
            return policeName;
        }

        public String getPolicePhone() {
            return policePhone;
        }

        public String getName() {
            return name;
        }

        public String getOperatorPhone() {
            return operatorPhone;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorNumber() {
            return operatorNumber;
        }

        public String getOperatorChiefPhone() {
            return operatorChiefPhone;
        }

        public String getOperatorChief() {
            return operatorChief;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getOmit() {
            return omit;
        }

        public String getUserIDFrontUrl() {
            return userIDFrontUrl;
        }

        public String getUserIDBackUrl() {
            return userIDBackUrl;
        }

        public String getUserPickedIDCardUrl() {
            return userPickedIDCardUrl;
        }

        public int getScore() {
            return score;
        }

        public String getTownPhone() {
            return townPhone;
        }

        public String getCellImage() {
            return cellImage;
        }

        public String getCellImageThumbnall() {
            return cellImageThumbnall;
        }

        public String getBuildingIsAllpic() {
            return buildingIsAllpic;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOperatorArea() {
            return operatorArea;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUserKey() {
            return createUserKey;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public String getLandlordname() {
            return landlordname;
        }

        public String getChargePerson() {
            return chargePerson;
        }

        public String getChargePersonPhone() {
            return chargePersonPhone;
        }

        public String getFinalTime() {
            return finalTime;
        }

        public String getCounty() {
            return county;
        }

        public String getHouseConfigNote() {
            return houseConfigNote;
        }

        public String getBuildingUmuse() {
            return buildingUmuse;
        }

        public String getRoomTypeJson() {
            return roomTypeJson;
        }

        public int getElectricityPrice() {
            return electricityPrice;
        }

        public int getWaterPrice() {
            return waterPrice;
        }

        public int getElectricityCostPrice() {
            return electricityCostPrice;
        }

        public int getWaterCostPrice() {
            return waterCostPrice;
        }

        public String getPayCycle() {
            return payCycle;
        }

        public int getMarginMoneyWater() {
            return marginMoneyWater;
        }

        public int getMarginMoneyPower() {
            return marginMoneyPower;
        }

        public String getDeductionMethod() {
            return deductionMethod;
        }

        public String getDepositType() {
            return depositType;
        }

        public String getClauses() {
            return clauses;
        }

        /**
         * Each setter overwrites its field with no range or format check.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public void setSafety(String safety) {
            this.safety = safety;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setPropertyPhone(String propertyPhone) {
            this.propertyPhone = propertyPhone;
        }

        public void setOnlyId(String onlyId) {
            this.onlyId = onlyId;
        }

        public void setLastUpdateUserKey(String lastUpdateUserKey) {
            this.lastUpdateUserKey = lastUpdateUserKey;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setIsAllowableSublease(String isAllowableSublease) {
            this.isAllowableSublease = isAllowableSublease;
        }

        public void setRentType(String rentType) {
            this.rentType = rentType;
        }

        public void setMonitorInfo(String monitorInfo) {
            this.monitorInfo = monitorInfo;
        }

        public void setIsHaveRoom(String isHaveRoom) {
            this.isHaveRoom = isHaveRoom;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setPoliceName(String policeName) {
            this.policeName = policeName;
        }

        public void setPolicePhone(String policePhone) {
            this.policePhone = policePhone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOperatorPhone(String operatorPhone) {
            this.operatorPhone = operatorPhone;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setOperatorNumber(String operatorNumber) {
            this.operatorNumber = operatorNumber;
        }

        public void setOperatorChiefPhone(String operatorChiefPhone) {
            this.operatorChiefPhone = operatorChiefPhone;
        }

        public void setOperatorChief(String operatorChief) {
            this.operatorChief = operatorChief;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setOmit(String omit) {
            this.omit = omit;
        }

        public void setUserIDFrontUrl(String userIDFrontUrl) {
            this.userIDFrontUrl = userIDFrontUrl;
        }

        public void setUserIDBackUrl(String userIDBackUrl) {
            this.userIDBackUrl = userIDBackUrl;
        }

        public void setUserPickedIDCardUrl(String userPickedIDCardUrl) {
            this.userPickedIDCardUrl = userPickedIDCardUrl;
        }

        /**
         * Any int is accepted, including negative values.
         */
        public void setScore(int score) {
            this.score = score;
        }

        public void setTownPhone(String townPhone) {
            this.townPhone = townPhone;
        }

        public void setCellImage(String cellImage) {
            this.cellImage = cellImage;
        }

        public void setCellImageThumbnall(String cellImageThumbnall) {
            this.cellImageThumbnall = cellImageThumbnall;
        }

        public void setBuildingIsAllpic(String buildingIsAllpic) {
            this.buildingIsAllpic = buildingIsAllpic;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOperatorArea(String operatorArea) {
            this.operatorArea = operatorArea;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserKey(String createUserKey) {
            this.createUserKey = createUserKey;
        }

        public void setDeleteFlag(String deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setLandlordname(String landlordname) {
            this.landlordname = landlordname;
        }

        public void setChargePerson(String chargePerson) {
            this.chargePerson = chargePerson;
        }

        public void setChargePersonPhone(String chargePersonPhone) {
            this.chargePersonPhone = chargePersonPhone;
        }

        public void setFinalTime(String finalTime) {
            this.finalTime = finalTime;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setHouseConfigNote(String houseConfigNote) {
            this.houseConfigNote = houseConfigNote;
        }

        public void setBuildingUmuse(String buildingUmuse) {
            this.buildingUmuse = buildingUmuse;
        }

        public void setRoomTypeJson(String roomTypeJson) {
            this.roomTypeJson = roomTypeJson;
        }

        /**
         * Like the other price setters, this accepts any int, including negatives, and nothing
         * recomputes other fields from it.
         */
        public void setElectricityPrice(int electricityPrice) {
            this.electricityPrice = electricityPrice;
        }

        public void setWaterPrice(int waterPrice) {
            this.waterPrice = waterPrice;
        }

        public void setElectricityCostPrice(int electricityCostPrice) {
            this.electricityCostPrice = electricityCostPrice;
        }

        public void setWaterCostPrice(int waterCostPrice) {
            this.waterCostPrice = waterCostPrice;
        }

        public void setPayCycle(String payCycle) {
            this.payCycle = payCycle;
        }

        public void setMarginMoneyWater(int marginMoneyWater) {
            this.marginMoneyWater = marginMoneyWater;
        }

        public void setMarginMoneyPower(int marginMoneyPower) {
            this.marginMoneyPower = marginMoneyPower;
        }

        public void setDeductionMethod(String deductionMethod) {
            this.deductionMethod = deductionMethod;
        }

        public void setDepositType(String depositType) {
            this.depositType = depositType;
        }

        public void setClauses(String clauses) {
            this.clauses = clauses;
        }
    }

    /**
     * One group of DataBean rows, with its own tag, count, floor and roomInValue values alongside
     * the rows.
     */
    public static class PeopleListBean {

        /**
         * This tag is separate from the tag each DataBean holds, and nothing here keeps the two
         * equal.
         */
        public int tag;
        /**
         * count is text and is not derived from data.size(), so the stated count and the real
         * number of rows can disagree.
         */
        public String count;
        public String roomInValue;
        /**
         * This list is null until set, and getData hands back the same list instance rather than a
         * copy.
         */
        public List<DataBean> data;
        /**
         * floor is an int, so a group whose floor was never assigned reports floor 0.
         */
        public int floor;

        public int getFloor() {
            return floor;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }

        public int getTag() {
            return tag;
        }

        public String getCount() {
            return count;
        }

        public String getRoomInValue() {
            return roomInValue;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setRoomInValue(String roomInValue) {
            this.roomInValue = roomInValue;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * DataBean extends the raw AbstractExpandableItem type, without a type argument, so any
         * sub-items the base class keeps are untyped. Implementing MultiItemEntity lets a
         * multi-item adapter ask it for a view type.
         */
        public static class DataBean extends AbstractExpandableItem implements MultiItemEntity {

            /**
             * roomNum is an int and roomId is a String. They are independent fields, and neither
             * is derived from the other.
             */
            public int roomNum;
            public String status;
            public String roomId;
            public String reMarks;
            public String roomUnuse;
            public String manager;
            /**
             * These Info records are separate from the sub-item list the expandable base class
             * keeps, so adding to one does not fill the other.
             */
            public List<Info> signContractList;
            /**
             * This row-level tag is independent of the enclosing PeopleListBean's tag.
             */
            public int tag;

            public int getRoomNum() {
                return roomNum;
            }

            public void setRoomNum(int roomNum) {
                this.roomNum = roomNum;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getReMarks() {
                return reMarks;
            }

            public void setReMarks(String reMarks) {
                this.reMarks = reMarks;
            }

            public String getRoomUnuse() {
                return roomUnuse;
            }

            public void setRoomUnuse(String roomUnuse) {
                this.roomUnuse = roomUnuse;
            }

            public String getManager() {
                return manager;
            }

            public void setManager(String manager) {
                this.manager = manager;
            }

            public List<Info> getSignContractList() {
                return signContractList;
            }

            public void setSignContractList(List<Info> signContractList) {
                this.signContractList = signContractList;
            }

            public int getTag() {
                return tag;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            /**
             * Returns 1 for every DataBean whatever its fields hold, so a multi-item adapter maps
             * all rows to the layout registered for type 1. Any per-row variation must come from
             * other fields.
             */
            @Override
            public int getItemType() {
                return 1;
            }

            /**
             * Reports a fixed depth of 1 in the expandable hierarchy for every row, and no field
             * changes it.
             */
            public int getLevel() {
                return 1;
            }

            /**
             * One record in a row's signContractList. Nearly all values are Strings, with only age
             * and contractTime as ints and isShangSign as a boolean.
             */
            public static class Info {

                public String id;
                /**
                 * age is an int that defaults to 0. birthday is stored separately as text, and
                 * nothing keeps the two consistent.
                 */
                public int age;
                public String birthday;
                public String buildingId;
                public String city;
                /**
                 * contractTime is an int, while endTime, liveTime and startAndEndTime are separate
                 * Strings. None of these values is computed from the others.
                 */
                public int contractTime;
                public String contractType;
                public String createTime;
                public String createUserKey;
                public String endTime;
                public String fdUserSignUrl;
                public String identity;
                /**
                 * The field keeps the "is" prefix, but its accessors are isShangSign() and
                 * setShangSign(). JavaBeans introspection therefore sees a property named
                 * "shangSign", while field-based access sees "isShangSign".
                 */
                public boolean isShangSign;
                public String landLoardName;
                public String lastUpdateTime;
                public String lastUpdateUserKey;
                public String liveTime;
                /**
                 * The money values here are Strings, unlike the int prices in BuildingBean.
                 * marginPlusRoomMoney is not computed from marginMoney and roomMoney, so
                 * arithmetic needs parsing first, for example new BigDecimal("1500").
                 */
                public String marginMoney;
                public String marginMoneyPower;
                public String marginMoneyWater;
                public String marginPlusRoomMoney;
                public String name;
                public String nativePlace;
                public String noPayId;
                public String payCycle;
                public String province;
                /**
                 * This roomId repeats the one on the enclosing DataBean, and nothing enforces that
                 * the two match.
                 */
                public String roomId;
                public String roomMoney;
                public String roomMoneyZhong;
                public String roomWhere;
                public String signId;
                public String signMoney;
                public String signType;
                public String ssqSignUrl;
                public String startAndEndTime;
                public String status;
                public String type;
                public String userAllContractUrl;
                public String userContractUrl;
                public String userEdu;
                /**
                 * The ID-image URL fields are plain Strings with no check.
                 */
                public String userIdBackUrl;
                public String userIdFrontUrl;
                public String userIdUrl;
                public String userPhone;
                public String userSex;
                public String userSignUrl;

                /**
                 * Each Info accessor reads or writes one field directly, with no validation,
                 * conversion or copying.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public String getBirthday() {
                    return birthday;
                }

                public void setBirthday(String birthday) {
                    this.birthday = birthday;
                }

                public String getBuildingId() {
                    return buildingId;
                }

                public void setBuildingId(String buildingId) {
                    this.buildingId = buildingId;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public int getContractTime() {
                    return contractTime;
                }

                public void setContractTime(int contractTime) {
                    this.contractTime = contractTime;
                }

                public String getContractType() {
                    return contractType;
                }

                public void setContractType(String contractType) {
                    this.contractType = contractType;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getCreateUserKey() {
                    return createUserKey;
                }

                public void setCreateUserKey(String createUserKey) {
                    this.createUserKey = createUserKey;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getFdUserSignUrl() {
                    return fdUserSignUrl;
                }

                public void setFdUserSignUrl(String fdUserSignUrl) {
                    this.fdUserSignUrl = fdUserSignUrl;
                }

                public String getIdentity() {
                    return identity;
                }

                public void setIdentity(String identity) {
                    this.identity = identity;
                }

                /**
                 * Returns false when the flag was never set.
                 */
                public boolean isShangSign() {
                    return isShangSign;
                }

                public void setShangSign(boolean isShangSign) {
                    this.isShangSign = isShangSign;
                }

                public String getLandLoardName() {
                    return landLoardName;
                }

                public void setLandLoardName(String landLoardName) {
                    this.landLoardName = landLoardName;
                }

                public String getLastUpdateTime() {
                    return lastUpdateTime;
                }

                public void setLastUpdateTime(String lastUpdateTime) {
                    this.lastUpdateTime = lastUpdateTime;
                }

                public String getLastUpdateUserKey() {
                    return lastUpdateUserKey;
                }

                public void setLastUpdateUserKey(String lastUpdateUserKey) {
                    this.lastUpdateUserKey = lastUpdateUserKey;
                }

                public String getLiveTime() {
                    return liveTime;
                }

                public void setLiveTime(String liveTime) {
                    this.liveTime = liveTime;
                }

                public String getMarginMoney() {
                    return marginMoney;
                }

                public void setMarginMoney(String marginMoney) {
                    this.marginMoney = marginMoney;
                }

                public String getMarginMoneyPower() {
                    return marginMoneyPower;
                }

                public void setMarginMoneyPower(String marginMoneyPower) {
                    this.marginMoneyPower = marginMoneyPower;
                }

                public String getMarginMoneyWater() {
                    return marginMoneyWater;
                }

                public void setMarginMoneyWater(String marginMoneyWater) {
                    this.marginMoneyWater = marginMoneyWater;
                }

                public String getMarginPlusRoomMoney() {
                    return marginPlusRoomMoney;
                }

                public void setMarginPlusRoomMoney(String marginPlusRoomMoney) {
                    this.marginPlusRoomMoney = marginPlusRoomMoney;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNativePlace() {
                    return nativePlace;
                }

                public void setNativePlace(String nativePlace) {
                    this.nativePlace = nativePlace;
                }

                public String getNoPayId() {
                    return noPayId;
                }

                public void setNoPayId(String noPayId) {
                    this.noPayId = noPayId;
                }

                public String getPayCycle() {
                    return payCycle;
                }

                public void setPayCycle(String payCycle) {
                    this.payCycle = payCycle;
                }

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public String getRoomId() {
                    return roomId;
                }

                public void setRoomId(String roomId) {
                    this.roomId = roomId;
                }

                public String getRoomMoney() {
                    return roomMoney;
                }

                public void setRoomMoney(String roomMoney) {
                    this.roomMoney = roomMoney;
                }

                public String getRoomMoneyZhong() {
                    return roomMoneyZhong;
                }

                public void setRoomMoneyZhong(String roomMoneyZhong) {
                    this.roomMoneyZhong = roomMoneyZhong;
                }

                public String getRoomWhere() {
                    return roomWhere;
                }

                public void setRoomWhere(String roomWhere) {
                    this.roomWhere = roomWhere;
                }

                public String getSignId() {
                    return signId;
                }

                public void setSignId(String signId) {
                    this.signId = signId;
                }

                public String getSignMoney() {
                    return signMoney;
                }

                public void setSignMoney(String signMoney) {
                    this.signMoney = signMoney;
                }

                public String getSignType() {
                    return signType;
                }

                public void setSignType(String signType) {
                    this.signType = signType;
                }

                public String getSsqSignUrl() {
                    return ssqSignUrl;
                }

                public void setSsqSignUrl(String ssqSignUrl) {
                    this.ssqSignUrl = ssqSignUrl;
                }

                public String getStartAndEndTime() {
                    return startAndEndTime;
                }

                public void setStartAndEndTime(String startAndEndTime) {
                    this.startAndEndTime = startAndEndTime;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUserAllContractUrl() {
                    return userAllContractUrl;
                }

                public void setUserAllContractUrl(String userAllContractUrl) {
                    this.userAllContractUrl = userAllContractUrl;
                }

                public String getUserContractUrl() {
                    return userContractUrl;
                }

                public void setUserContractUrl(String userContractUrl) {
                    this.userContractUrl = userContractUrl;
                }

                public String getUserEdu() {
                    return userEdu;
                }

                public void setUserEdu(String userEdu) {
                    this.userEdu = userEdu;
                }

                public String getUserIdBackUrl() {
                    return userIdBackUrl;
                }

                public void setUserIdBackUrl(String userIdBackUrl) {
                    this.userIdBackUrl = userIdBackUrl;
                }

                public String getUserIdFrontUrl() {
                    return userIdFrontUrl;
                }

                public void setUserIdFrontUrl(String userIdFrontUrl) {
                    this.userIdFrontUrl = userIdFrontUrl;
                }

                public String getUserIdUrl() {
                    return userIdUrl;
                }

                public void setUserIdUrl(String userIdUrl) {
                    this.userIdUrl = userIdUrl;
                }

                public String getUserPhone() {
                    return userPhone;
                }

                public void setUserPhone(String userPhone) {
                    this.userPhone = userPhone;
                }

                public String getUserSex() {
                    return userSex;
                }

                public void setUserSex(String userSex) {
                    this.userSex = userSex;
                }

                public String getUserSignUrl() {
                    return userSignUrl;
                }

                public void setUserSignUrl(String userSignUrl) {
                    this.userSignUrl = userSignUrl;
                }
            }
        }
    }
}
