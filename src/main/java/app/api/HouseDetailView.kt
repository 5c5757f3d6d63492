/*
 * Declares the house-detail actions. Each one takes only plain values and returns nothing, so any
 * result has to come back by some other route. Each method's parameters have the shape of one
 * NetApi request without its callback; for example, sendNotice(notice, orderID) matches
 * addBuilding.
 */
package app.api

/**
 * What the house-detail screen asks of its presenter.
 */
interface HouseDetailView {

    fun closeOrder(orderid: String, refresh: Boolean)

    fun loadOrder(orderId: String)

    fun saveUtilityPrices(orderid: String, type: String, waterPrice: String, electricityPrice: String)

    fun updateSynopsis(synopsis: String, buildingsId: String)

    fun submitTenantInfo(phone: String, email: String, orderId: String, idCard: String, name: String)

    fun confirmOrder(orderId: String)

    fun saveFramerPrice(orderid: String, saveRoomFramerPrice: String)

    fun updateShowStatus(show: String, unShow: String)

    fun updateBuildingShow(orderId: String, buildingShow: String)

    fun submitRentSettings(buildingId: String, payCycle: String, water: String, power: String, clauses: String, rent: String, pay: String)

    fun sendNotice(notice: String, orderID: String)
}
