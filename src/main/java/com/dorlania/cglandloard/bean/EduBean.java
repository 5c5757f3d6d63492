/*
 * One education entry with three string values: a people figure, an education label and a colour
 * value, each stored and returned unchanged.
 */
package com.dorlania.cglandloard.bean;

/**
 * 功能描述：学历数据类
 */
public final class EduBean {

    public String peoples;
    public String education;
    public String colors;

    public final String getPeoples() {
        return peoples;
    }

    public final void setPeoples(String peoples) {
        this.peoples = peoples;
    }

    public final String getEducation() {
        return education;
    }

    public final void setEducation(String education) {
        this.education = education;
    }

    /**
     * The colour is kept as a raw string; nothing here parses or checks its format.
     */
    public final String getColors() {
        return colors;
    }

    public final void setColors(String colors) {
        this.colors = colors;
    }

}
