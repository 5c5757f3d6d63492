/*
 * A reply built on BaseBean listing, per room, a room number, a sensor id and two lists of
 * readings, sensorFire and sensorSmoke. Both lists use the nested SensorBean class, whose records
 * carry creation, day and limit times as text, a status, a fire value and a numeric time. Callers
 * walk viewData, then each room's two lists. None of the accessors filter, sort or copy.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public class SensorFireControlMessage extends BaseBean {


    public List<ViewDataBean> viewData;

    public List<ViewDataBean> getViewData() {
        return viewData;
    }

    public void setViewData(List<ViewDataBean> viewData) {
        this.viewData = viewData;
    }

    public static class ViewDataBean {
        /**
         * A primitive int that reads 0 until set, so an unset room number looks like room 0.
         */
        public int roomNum;
        public String sensorId;
        /**
         * sensorFire and sensorSmoke share one element type, so a record does not say which list
         * it came from. Keep track of the source list when passing records on.
         */
        public List<SensorBean> sensorFire;
        public List<SensorBean> sensorSmoke;

        public int getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(int roomNum) {
            this.roomNum = roomNum;
        }

        public String getSensorId() {
            return sensorId;
        }

        public void setSensorId(String sensorId) {
            this.sensorId = sensorId;
        }

        public List<SensorBean> getSensorFire() {
            return sensorFire;
        }

        public void setSensorFire(List<SensorBean> sensorFire) {
            this.sensorFire = sensorFire;
        }

        public List<SensorBean> getSensorSmoke() {
            return sensorSmoke;
        }

        public void setSensorSmoke(List<SensorBean> sensorSmoke) {
            this.sensorSmoke = sensorSmoke;
        }

    }

    /**
     * Inside this file, the name SensorBean means this nested class, which hides the top-level
     * SensorBean of the same package. Code elsewhere must write
     * SensorFireControlMessage.SensorBean, and the two types are not interchangeable.
     */
    public static class SensorBean {
        public String createTime;
        public Object createUserKey;
        public String dayTime;
        /**
         * Kept as a String, so numeric comparisons need parsing first. As text, "9" sorts after
         * "10".
         */
        public String fire;
        public String id;
        public Object lastUpdateTime;
        public Object lastUpdateUserKey;
        public String limitTime;
        public String sensorId;
        public String status;
        /**
         * A primitive long defaulting to 0, kept beside the text fields createTime, dayTime and
         * limitTime. No code here keeps these fields consistent with one another.
         */
        public long time;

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

        public String getDayTime() {
            return dayTime;
        }

        public void setDayTime(String dayTime) {
            this.dayTime = dayTime;
        }

        public String getFire() {
            return fire;
        }

        public void setFire(String fire) {
            this.fire = fire;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getLimitTime() {
            return limitTime;
        }

        public void setLimitTime(String limitTime) {
            this.limitTime = limitTime;
        }

        public String getSensorId() {
            return sensorId;
        }

        public void setSensorId(String sensorId) {
            this.sensorId = sensorId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
