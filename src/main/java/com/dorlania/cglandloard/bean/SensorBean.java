/*
 * A reply that nests gate records two levels deep. Each ViewDataBean holds a buildingList, and
 * each BuildingListBean describes one gate by floor, id, model, order id and name, power-on time,
 * sound, version, an interval and a sensor list. The outer class and both nested classes implement
 * Serializable, so an instance can be written with Java serialization as a whole graph. Unlike
 * several replies here, it does not extend BaseBean.
 */
package com.dorlania.cglandloard.bean;

import java.io.Serializable;
import java.util.List;

public class SensorBean implements Serializable {


    public String message;
    public String result;
    public List<ViewDataBean> viewData;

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

    public List<ViewDataBean> getViewData() {
        return viewData;
    }

    public void setViewData(List<ViewDataBean> viewData) {
        this.viewData = viewData;
    }

    /**
     * Static, so it is created without an outer SensorBean instance. It must stay Serializable, or
     * serializing a SensorBean whose viewData has entries fails.
     */
    public static class ViewDataBean implements Serializable {
        public List<BuildingListBean> buildingList;

        public List<BuildingListBean> getBuildingList() {
            return buildingList;
        }

        public void setBuildingList(List<BuildingListBean> buildingList) {
            this.buildingList = buildingList;
        }

        public static class BuildingListBean implements Serializable {
            /**
             * Floor is a String here, while RoomListViewData and RoomListViewDataBean use int.
             * Integer.parseInt is needed to match them, and it throws NumberFormatException on
             * non-numeric text.
             */
            public String floor;
            public String gateId;
            public String gateModel;
            /**
             * Typed as Object, so callers must check its runtime type before use. Java
             * serialization of the bean throws NotSerializableException if it holds a
             * non-serializable value.
             */
            public Object interval;
            public String orderId;
            public String orderName;
            public String powerOnTime;
            public String sound;
            public String version;
            /**
             * A wildcard list: elements can be read only as Object, and nothing but null can be
             * added through this reference. Serialization also needs every element to be
             * serializable.
             */
            public List<?> sensorList;

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public String getGateId() {
                return gateId;
            }

            public void setGateId(String gateId) {
                this.gateId = gateId;
            }

            public String getGateModel() {
                return gateModel;
            }

            public void setGateModel(String gateModel) {
                this.gateModel = gateModel;
            }

            public Object getInterval() {
                return interval;
            }

            public void setInterval(Object interval) {
                this.interval = interval;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderName() {
                return orderName;
            }

            public void setOrderName(String orderName) {
                this.orderName = orderName;
            }

            public String getPowerOnTime() {
                return powerOnTime;
            }

            public void setPowerOnTime(String powerOnTime) {
                this.powerOnTime = powerOnTime;
            }

            public String getSound() {
                return sound;
            }

            public void setSound(String sound) {
                this.sound = sound;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public List<?> getSensorList() {
                return sensorList;
            }

            public void setSensorList(List<?> sensorList) {
                this.sensorList = sensorList;
            }
        }
    }
}
