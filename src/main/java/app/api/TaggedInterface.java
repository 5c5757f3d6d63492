package app.api;

/**
 * What the building-settings screen (HouseDetailMoreActivity) takes from HouseDetailPresenter2:
 * each request's result, with 0 for success and 1 for a refused request.
 */
public interface TaggedInterface {
    void onModifyResult(Object o, int responseCode);

    void onRoomDataResult(Object o, int responseCode);

    void onMessageResult(Object o);

    void onOperationResult(Object o, int responseCode);

    void onRoomListResult(Object o, int responseCode);

    void onSaveResult(Object o, int responseCode);

    void onDeleteResult(Object o, int responseCode);

    void onAddSharerResult(Object o, int responseCode);

    void onPayResult(Object o, int responseCode);

    void onStatusResult(Object o, int responseCode);

    void onInvestorResult(Object o, int responseCode);
}
