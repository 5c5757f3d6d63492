/*
 * Carries three strings, a link, a hash and a version, through plain final getters and setters;
 * all three are null until they are set.
 */
package com.dorlania.cglandloard.bean;

public final class VersionBean {

    public String href;
    public String hash;
    public String version;

    public final String getHash() {
        return this.hash;
    }

    public final String getHref() {
        return this.href;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setHash(String hash) {
        this.hash = hash;
    }

    public final void setHref(String href) {
        this.href = href;
    }

    public final void setVersion(String version) {
        this.version = version;
    }
}
