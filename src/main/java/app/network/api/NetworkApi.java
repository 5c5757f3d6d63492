/*
 * Implements NetApi by putting each request's arguments into a string form map and posting it
 * through NetworkClient.postForm to a fixed endpoint, paired with a listener that parses the reply
 * and forwards it to the caller's ObjectCallback. Map keys are sent exactly as written, so their
 * mixed spelling (orderId, orderid, orderID) must match what each endpoint expects. Methods return
 * at once, and results arrive only through the callback. Most methods catch and print any
 * exception thrown while posting, in which case this class makes no callback call.
 */
package app.network.api;

import app.api.NetApi;
import app.callback.ObjectCallback;
import app.core.NetworkClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class NetworkApi implements NetApi {
    /**
     * Empty power or water strings are replaced by "0" before sending; every other field is sent
     * as given, and isLogin is always "true".
     */
    @Override
    public void saveDeposit(ObjectCallback netListener, String buildingId, String payCycle, String water, String power, String clauses, String rent, String pay) {
        Map<String, String> map = new HashMap<>();
        map.put("buildingId", buildingId);
        map.put("payCycle", payCycle);
        if (power.length() == 0) {
            power = "0";
        }
        if (water.length() == 0) {
            water = "0";
        }
        map.put("clauses", clauses);
        map.put("rent", rent);
        map.put("pay", pay);
        map.put("isLogin", String.valueOf(true));
        map.put("power", power);
        map.put("water", water);
        try {
            NetworkClient.postForm("http://api.rental.example/chl/buildings/setDeposit", map, new SetDepositListener(netListener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the order id; FindRoomListener parses the reply as a room list.
     */
    @Override
    public void findRoomByOrderId(ObjectCallback netListener, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        try {
            NetworkClient.postForm("http://api.rental.example/chl/room/findRoomByOrderId", map, new FindRoomListener(netListener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveRoomFramerPrice(ObjectCallback netListener, String orderid, String saveRoomFramerPrice) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderid);
        map.put("saveRoomFramerPrice", saveRoomFramerPrice);
        try {
            NetworkClient.postForm("http://api.rental.example/chl/room/saveRoomFramerPrice", map, new SaveFramerPriceListener(netListener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both values pass through unchanged, and the second one goes under the key unshow, all in
     * lower case.
     */
    @Override
    public void updateRoomUnuse(ObjectCallback netListener, String show, String unShow) {
        Map<String, String> map = new HashMap<>();
        map.put("show", show);
        map.put("unshow", unShow);
        try {
            NetworkClient.postForm("http://api.rental.example/chl/room/updateRoomUnuse", map, new UpdateRoomUnuseListener(netListener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends orderId and buildingShow; UpdateBuildingUnuseListener forwards the parsed reply.
     */
    @Override
    public void updateBuildingUnuse(ObjectCallback netListener, String orderId, String buildingShow) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("buildingShow", buildingShow);
        try {
            NetworkClient.postForm("http://api.rental.example/chl/buildings/updateBuildingUmuse", map, new UpdateBuildingUnuseListener(netListener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The notice argument travels under the key info, alongside orderID with a capital D.
     */
    @Override
    public void addBuilding(ObjectCallback netListener, String notice, String orderID) {
        Map<String, String> map = new HashMap<>();
        map.put("info", notice);
        map.put("orderID", orderID);
        try {
            NetworkClient.postForm("http://api.rental.example/chl/buildings/add", map, new AddBuildingListener(netListener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the postForm overload with a leading boolean, here false, and adds isLogin "true" to
     * the five given fields.
     */
    @Override
    public void addInvertor(ObjectCallback netListener, String phone, String email, String orderId, String idCard, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("phone", phone);
        map.put("email", email);
        map.put("idCard", idCard);
        map.put("name", name);
        map.put("isLogin", "true");
        try {
            NetworkClient.postForm(false,"http://api.rental.example/chl/buildings/addInvertor", map, new AddInvertorListener(netListener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only orderId is sent; GetInvertorListener parses the reply as an Investor.
     */
    @Override
    public void getInvertor(ObjectCallback netListener, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        try {
            NetworkClient.postForm("http://api.rental.example/chl/buildings/getInvertor", map, new GetInvertorListener(netListener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the current year as a four-digit string, and Locale.US keeps its digits ASCII whatever
     * the device locale is. The loading flag is passed to postForm's overload with a trailing
     * boolean.
     */
    @Override
    public void getRoomList(ObjectCallback netListener, String orderid, boolean loading) {
        Map<String, String> map = new HashMap<>();
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.US);
        String format = sdf.format(date);
        map.put("orderid", orderid);
        map.put("year", format);
        try {
            NetworkClient.postForm("http://api.rental.example/chl/landlord/account/room/list", map, new RoomListListener(netListener), loading);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This post has no try/catch, so an exception from postForm reaches the caller instead of
     * being printed.
     */
    @Override
    public void updatePrice(ObjectCallback netListener, String orderid, String type, String water_price, String electricity_price) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderid", orderid);
        map.put("type", type);
        map.put("water_price", water_price);
        map.put("electricity_price", electricity_price);
        NetworkClient.postForm("http://api.rental.example/chl/buildings/updatePrice", map, new UpdatePriceListener(netListener));
    }

    /**
     * Sends the synopsis text and the building id; UpdateSynopsisListener handles the reply.
     */
    @Override
    public void updateSynopsis(ObjectCallback netListener, String synopsis, String buildingsId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("synopsis", synopsis);
        map.put("buildingsId", buildingsId);
        try {
            NetworkClient.postForm("http://api.rental.example/chl/buildings/updateSynopsis", map, new UpdateSynopsisListener(netListener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
