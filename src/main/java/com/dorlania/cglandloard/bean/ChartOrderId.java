/*
 * Packs one order id string into an Android Parcel and rebuilds it through CREATOR, with a
 * Companion that returns that same CREATOR. The only constructor takes a Parcel, so new instances
 * come from parcel data.
 */
package com.dorlania.cglandloard.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

public final class ChartOrderId implements Parcelable {
    public static final ChartOrderId.Companion Companion = new ChartOrderId.Companion();
    public String orderId;
    @SuppressLint({"ParcelCreator"})
    public static final Creator<ChartOrderId> CREATOR = new Creator<ChartOrderId>() {
        @Override
        public ChartOrderId createFromParcel(Parcel in) {
            return new ChartOrderId(in);
        }

        @Override
        public ChartOrderId[] newArray(int size) {
            return new ChartOrderId[size];
        }
    };

    public final String getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: the one string written here is the one
        // string read back there. Adding a field means adding it to both, in the same order.
        dest.writeString(this.orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ChartOrderId(Parcel parcel) {
        this.orderId = parcel.readString();
    }

    public static final class Companion {
        public Companion() {
        }

        public final Creator<ChartOrderId> getCREATOR() {
            return ChartOrderId.CREATOR;
        }
    }
}
