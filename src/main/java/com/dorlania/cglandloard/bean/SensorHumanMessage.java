/*
 * A reply listing, per room, a room number, a sensor id and a list of SensorBodyBean readings.
 * Each reading has a body value, creation and day times, a limit time, a status and a numeric
 * time. It declares message and result itself instead of extending BaseBean, and none of its types
 * implement Serializable. Data is read outside-in, viewData first and then each room's sensorBody
 * list. Accessors store and return references unchanged.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public class SensorHumanMessage {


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
     * Static, so instances exist without an outer SensorHumanMessage. Its roomNum is a primitive
     * int that reads 0 until set.
     */
    public static class ViewDataBean {
        public int roomNum;
        public String sensorId;
        /**
         * Null until assigned, and the setter accepts null, so loops over it must check for null
         * first.
         */
        public List<SensorBodyBean> sensorBody;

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

        public List<SensorBodyBean> getSensorBody() {
            return sensorBody;
        }

        public void setSensorBody(List<SensorBodyBean> sensorBody) {
            this.sensorBody = sensorBody;
        }

        /**
         * Has the same fields as SensorFireControlMessage.SensorBean, with body in place of fire.
         * The two are separate types, so code handling both must convert between them or handle
         * each separately.
         */
        public static class SensorBodyBean {
            /**
             * Kept as a String, so any numeric comparison needs parsing, which throws
             * NumberFormatException on non-numeric text.
             */
            public String body;
            public String createTime;
            /**
             * Typed as Object, like lastUpdateTime and lastUpdateUserKey, so callers must check
             * the runtime type before casting.
             */
            public Object createUserKey;
            public String dayTime;
            public String id;
            public Object lastUpdateTime;
            public Object lastUpdateUserKey;
            public String limitTime;
            public String sensorId;
            public String status;
            /**
             * A primitive long that reads 0 until set, independent of the text timestamps
             * createTime and dayTime.
             */
            public long time;

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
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

            public String getDayTime() {
                return dayTime;
            }

            public void setDayTime(String dayTime) {
                this.dayTime = dayTime;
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
}
