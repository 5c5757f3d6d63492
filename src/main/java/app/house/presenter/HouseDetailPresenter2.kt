/*
 * Passes house-detail actions from the view to NetworkApi and routes each response back to the
 * held activity through a weak reference. Most action methods hand NetworkApi an anonymous
 * ObjectCallback that sends the onStart result to one view method with stage flag 0 and the onNext
 * result to the same method with flag 1. onComplete never does anything. closeOrder ignores
 * onNext, and updateShowStatus passes no flag. Before each view call the weak reference is
 * checked, so callbacks that arrive after the activity is gone are dropped; one repository
 * instance serves all calls.
 */
package app.house.presenter

import androidx.appcompat.app.AppCompatActivity
import app.api.HouseDetailView
import app.api.TaggedInterface
import app.callback.ObjectCallback
import app.common.WeakHolder
import app.network.api.NetworkApi

class HouseDetailPresenter2 : WeakHolder<AppCompatActivity>(), HouseDetailView {

    /**
     * Created in init, so it is ready before any action method runs.
     */
    lateinit var repository: NetworkApi

    init {
        repository = NetworkApi()
    }

    /**
     * Throws if the reference is gone or the held activity (HouseDetailMoreActivity) is not a
     * TaggedInterface. For that reason every caller checks get() for null before calling this.
     */
    fun getDetailView(): TaggedInterface {
        return getWeakRef()!!.get() as TaggedInterface
    }

    /**
     * Sends orderid with a fixed true flag to getRoomList; only the onStart result reaches the
     * view, as onRoomDataResult with 0, and onNext results are dropped.
     */
    override fun closeOrder(orderid: String, refresh: Boolean) {

        repository.getRoomList(object : ObjectCallback {
            override fun onStart(result: Any) {
                // This check guards getDetailView, whose !! would otherwise throw once the
                // activity has been released.
                if (getWeakRef()?.get() != null) {
                    getDetailView().onRoomDataResult(result, 0)
                }
            }

            override fun onNext(result: Any) {
            }

            override fun onComplete(result: Any) {
            }
        }, orderid, true)
    }

    /**
     * Both stages go to onRoomListResult, so the view must branch on 0 versus 1 to tell the two
     * results apart.
     */
    override fun loadOrder(orderId: String) {
        repository.findRoomByOrderId(object : ObjectCallback {
            override fun onStart(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onRoomListResult(result, 0)
                }
            }

            override fun onNext(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onRoomListResult(result, 1)
                }
            }

            override fun onComplete(result: Any) {
            }
        }, orderId)
    }

    /**
     * An exception thrown by updatePrice, or by a callback it runs before returning, is printed
     * and swallowed here, so the caller gets no error and the view may get no result.
     */
    override fun saveUtilityPrices(orderid: String, type: String, waterPrice: String, electricityPrice: String) {
        try {
            repository.updatePrice(object : ObjectCallback {
                override fun onStart(result: Any) {
                    if (getWeakRef()?.get() != null) {
                        getDetailView().onPayResult(result, 0)
                    }
                }

                override fun onNext(result: Any) {
                    if (getWeakRef()?.get() != null) {
                        getDetailView().onPayResult(result, 1)
                    }
                }

                override fun onComplete(result: Any) {
                }
            }, orderid, type, waterPrice, electricityPrice)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Results of both stages reach onOperationResult, with flag 0 for onStart and 1 for onNext.
     */
    override fun updateSynopsis(synopsis: String, buildingsId: String) {
        repository.updateSynopsis(object : ObjectCallback {
            override fun onStart(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onOperationResult(result, 0)
                }
            }

            override fun onNext(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onOperationResult(result, 1)
                }
            }

            override fun onComplete(result: Any) {
            }
        }, synopsis, buildingsId)
    }

    /**
     * The five fields go to addInvertor in the order phone, email, orderId, idCard, name; the view
     * hears back through onAddSharerResult.
     */
    override fun submitTenantInfo(phone: String, email: String, orderId: String, idCard: String, name: String) {

        repository.addInvertor(object : ObjectCallback {
            override fun onStart(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onAddSharerResult(result, 0)
                }
            }

            override fun onNext(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onAddSharerResult(result, 1)
                }
            }

            override fun onComplete(result: Any) {
            }
        }, phone, email, orderId, idCard, name)

    }

    /**
     * confirmOrder only sends the order id to getInvertor, and results come back as
     * onInvestorResult, so the view handles the confirmation there.
     */
    override fun confirmOrder(orderId: String) {

        repository.getInvertor(object : ObjectCallback {
            override fun onStart(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onInvestorResult(result, 0)
                }
            }

            override fun onNext(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onInvestorResult(result, 1)
                }
            }

            override fun onComplete(result: Any) {
            }
        }, orderId)
    }

    /**
     * The price string is passed on unchanged; no parsing or validation happens here.
     */
    override fun saveFramerPrice(orderid: String, saveRoomFramerPrice: String) {
        repository.saveRoomFramerPrice(object : ObjectCallback {
            override fun onStart(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onSaveResult(result, 0)
                }
            }

            override fun onNext(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onSaveResult(result, 1)
                }
            }

            override fun onComplete(result: Any) {
            }
        }, orderid, saveRoomFramerPrice)
    }

    override fun updateShowStatus(show: String, unShow: String) {
        // Both stages call onMessageResult with no stage flag, so the view cannot tell an onStart
        // result from an onNext one.
        repository.updateRoomUnuse(object : ObjectCallback {
            override fun onStart(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onMessageResult(result)
                }
            }

            override fun onNext(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onMessageResult(result)
                }
            }

            override fun onComplete(result: Any) {
            }
        }, show, unShow)
    }

    /**
     * Results reach onStatusResult with the usual flag: 0 for onStart and 1 for onNext.
     */
    override fun updateBuildingShow(orderId: String, buildingShow: String) {
        repository.updateBuildingUnuse(object : ObjectCallback {
            override fun onStart(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onStatusResult(result, 0)
                }
            }

            override fun onNext(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onStatusResult(result, 1)
                }
            }

            override fun onComplete(result: Any) {
            }
        }, orderId, buildingShow)
    }

    /**
     * The seven string arguments go to saveDeposit in the order they arrive, with no checks;
     * results reach onModifyResult.
     */
    override fun submitRentSettings(buildingId: String, payCycle: String, water: String, power: String, clauses: String, rent: String, pay: String) {
        repository.saveDeposit(object : ObjectCallback {
            override fun onStart(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onModifyResult(result, 0)
                }
            }

            override fun onNext(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onModifyResult(result, 1)
                }
            }

            override fun onComplete(result: Any) {
            }
        }, buildingId, payCycle, water, power, clauses, rent, pay)
    }


    /**
     * Notice and order id go to addBuilding, and both stages report through onDeleteResult, so a
     * change to either side has to keep this pairing.
     */
    override fun sendNotice(notice: String, orderID: String) {
        repository.addBuilding(object : ObjectCallback {
            override fun onStart(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onDeleteResult(result, 0)
                }
            }

            override fun onNext(result: Any) {
                if (getWeakRef()?.get() != null) {
                    getDetailView().onDeleteResult(result, 1)
                }
            }

            override fun onComplete(result: Any) {
            }
        }, notice, orderID)
    }
}
