/*
 * Declares the house-detail requests as calls that return nothing. Every method takes an
 * ObjectCallback first and the request's values after it, so a result can reach the caller only
 * through that callback. The values are Strings except for one boolean in getRoomList. Several
 * requests carry an order id alongside their own fields.
 */
package app.api;

import app.callback.ObjectCallback;

/**
 * The house-detail requests; each result goes to the given callback.
 */
public interface NetApi {

    /**
     * Takes the same seven strings, in the same order, as HouseDetailView.submitRentSettings.
     */
    void saveDeposit(ObjectCallback netListener, String buildingId, String payCycle, String water, String power, String clauses, String rent, String pay);

    void findRoomByOrderId(ObjectCallback netListener, String orderId);

    void saveRoomFramerPrice(ObjectCallback netListener, String orderid, String saveRoomFramerPrice);

    void updateRoomUnuse(ObjectCallback netListener, String show, String unShow);

    void updateBuildingUnuse(ObjectCallback netListener, String orderId, String buildingShow);

    void addBuilding(ObjectCallback netListener, String notice, String orderID);

    /**
     * Sends the five tenant fields that HouseDetailView.submitTenantInfo takes, in the same order.
     */
    void addInvertor(ObjectCallback netListener, String phone, String email, String orderId, String idCard, String name);

    void getInvertor(ObjectCallback netListener, String orderId);

    /**
     * This is the only request here that takes a value other than a String.
     */
    void getRoomList(ObjectCallback netListener, String orderid, boolean loading);

    void updatePrice(ObjectCallback netListener, String orderid, String type, String water_price, String electricity_price);

    void updateSynopsis(ObjectCallback netListener, String synopsis, String buildingsId);
}
