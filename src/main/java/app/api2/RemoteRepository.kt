/*
 * Wraps each LandlordApi call in an Rx pipeline that turns a server response into either a success
 * value or an error. Each public method builds its Observable with Observable.defer, so the
 * request is made only when a caller subscribes. getTransformer then runs the request on the io
 * scheduler, delivers on the Android main thread, and passes each response to ResultOnSubscribe.
 * That step emits the response if its BaseBean success flag is set and otherwise fails the stream
 * with an ApiException that carries the response.
 */
package app.api2

import app.net.error.ApiException
import app.session.UserSession
import com.dorlania.cglandloard.bean.BaseBean
import com.dorlania.cglandloard.bean.BaseMessage
import com.dorlania.cglandloard.bean.ChartCensusBean
import com.dorlania.cglandloard.bean.ChartLevelPowerAndWaterBean
import com.dorlania.cglandloard.bean.ChartRentBean
import com.dorlania.cglandloard.bean.ChartUserAgeBean
import com.dorlania.cglandloard.bean.ChartUserSexBean
import com.dorlania.cglandloard.bean.ChartWaterAndPowerBean
import com.dorlania.cglandloard.bean.EduBeans
import com.dorlania.cglandloard.bean.EmptyRoomData
import com.dorlania.cglandloard.bean.HomeData
import com.dorlania.cglandloard.bean.LoginMessage
import com.dorlania.cglandloard.bean.NotGetBean
import com.dorlania.cglandloard.bean.NoticeBean
import com.dorlania.cglandloard.bean.ReceiverLandLordMessage
import com.dorlania.cglandloard.bean.RoomContractBean
import com.dorlania.cglandloard.bean.RoomData
import com.dorlania.cglandloard.bean.RoomManBean
import com.dorlania.cglandloard.bean.RoomRentBean
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class RemoteRepository {
    /**
     * Emits one response that has already been received and decides for that response between
     * success and failure; because it holds the value, each subscription repeats the same
     * decision.
     */
    private class ResultOnSubscribe<T>(private val value: T) : ObservableOnSubscribe<T> {
        override fun subscribe(emitter: ObservableEmitter<T>) {
            // The response type must be a BaseBean, or this cast throws. For example, a
            // LoginMessage whose isSuccess is false never reaches onNext and becomes an
            // ApiException built from its error and message fields.
            if ((value as BaseBean).isSuccess) {
                if (!emitter.isDisposed) {
                    emitter.onNext(value)
                }
            } else {
                if (!emitter.isDisposed)
                    emitter.onError(ApiException(value.error, value.message, value))
            }
            // After onError the RxJava emitter counts as disposed, so onComplete runs only on the
            // success path, and only if the subscriber has not already disposed.
            if (!emitter.isDisposed) {
                emitter.onComplete()
            }
        }
    }

    /**
     * The order of steps matters: subscribeOn runs the request on the io pool, and observeOn
     * switches to the main thread before flatMap, so ResultOnSubscribe and the downstream
     * subscriber both run there. Each response becomes its own one-item Observable, so a failed
     * response ends the whole stream with an error.
     */
    fun <T> getTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { it ->
            it.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { upstream -> createObservable<T>(upstream) }
        }
    }


    /**
     * Public, so callers can apply the same success check to a response they already hold.
     */
    fun <T> createObservable(value: T): Observable<T> {
        return Observable.create(ResultOnSubscribe(value))
    }

    /**
     * Not cached here; every request built goes through RetrofitClient's instance accessor again.
     */
    private fun createApi(): LandlordApi {
        return RetrofitClient.companion.getInstance().api
    }


    companion object {

        private var instance: RemoteRepository? = null

        /**
         * Creates the instance lazily, checking twice under a class lock; JvmName makes Java
         * callers see this property as getInstance().
         */
        @get:JvmName("getInstance")
        val instance2: RemoteRepository
            get() {
                if (instance == null) {
                    synchronized(RemoteRepository::class.java) {
                        if (instance == null) {
                            instance = RemoteRepository()
                        }
                    }
                }
                return instance!!
            }
    }


    /**
     * 提交签约信息
     * */
    fun submitContract(roomId: String, type: String, idNum: String, starDate: String,
                       endDate: String, starWater: String, starPower: String, name: String,
                       buildingID: String, phone: String, ChineseId: String, careType: String): Observable<BaseBean> {
        // Inside defer, the API call is made again for every subscription, so subscribing twice
        // submits twice.
        return Observable.defer { 
            createApi().createPaperContract(roomId, type, idNum, 
                    starDate, endDate, starWater, starPower, name, buildingID, phone, 
                    ChineseId, careType)
                    .compose(getTransformer())
        }
    }

    /**
     * 上传文件
     */
    fun uploadFile(path: String): Observable<BaseMessage> {
        // The multipart body is assembled when this method is called, not at subscription, so the
        // phone read from UserSession is the one current at call time.
        val uploadBuilder = MultipartBody.Builder()
        uploadBuilder.setType(MultipartBody.FORM)
        //添加需要上传的参数
        val file = File(path)
        //创建RequestBody，根据MIME的type创建
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        //添加创建的RequestBody
        uploadBuilder.addFormDataPart("file", file.name, requestBody)
        // Sends two form parts, the file under the name file and the current user's phone;
        // UserSession.getUser() must return a user at this point.
        uploadBuilder.addFormDataPart("phone", UserSession.getUser().phone)
        val build = uploadBuilder.build()
        return Observable.defer { createApi().createSign(build).compose(getTransformer()) }
    }

    fun login(userPhone: String, pwd: String, type: String, code: String): Observable<LoginMessage> {
        // Passes code before type, the reverse of this method's own parameter order.
        return Observable.defer { createApi().login(userPhone, pwd, code, type, "true").compose(getTransformer()) }
    }

    fun updateSynopsis(synopsis: String, roomId: String): Observable<BaseBean> {
        return Observable.defer { createApi().updateRoomSynopsis(synopsis, roomId).compose(getTransformer()) }
    }

    fun getLandlordMessages(type: String, page: String, done: String): Observable<ReceiverLandLordMessage> {
        // The second, fourth and sixth arguments are fixed; only type, page and done come from the
        // caller.
        return Observable.defer { createApi().findServiceLandlord(type, "10", page, "", done, "true").compose(getTransformer()) }
    }

    fun getRoomData(orderId: String, year: String, month: String): Observable<RoomData> {
        return Observable.defer { createApi().getRoomList(orderId, year, month).compose(getTransformer()) }
    }

    fun getRoomRent(roomId: String): Observable<RoomRentBean> {
        return Observable.defer { createApi().getRoomRent(roomId).compose(getTransformer()) }
    }

    fun updateRent(orderid: String, rent: String): Observable<BaseBean> {
        return Observable.defer { createApi().saveRoomFramerPrice(orderid, rent).compose(getTransformer()) }
    }

    fun getRoomMan(roomId: String): Observable<RoomManBean> {
        return Observable.defer { createApi().findRoomSignPeople(roomId).compose(getTransformer()) }
    }

    fun submitFeedback(content: String): Observable<BaseBean> {
        return Observable.defer { createApi().feedbackProblem(content).compose(getTransformer()) }
    }

    fun getHomeData(year: String): Observable<HomeData> {
        return Observable.defer { createApi().queryInfo(year).compose(getTransformer()) }
    }

    fun getChartCensus(orderId: String, provice: String): Observable<ChartCensusBean> {
        return Observable.defer { createApi().getHouseholdCount(orderId, provice).compose(getTransformer()) }
    }

    fun getChartUserAge(orderId: String): Observable<ChartUserAgeBean> {
        return Observable.defer { createApi().getAgeCount(orderId).compose(getTransformer()) }
    }

    fun getChartUserSex(orderId: String): Observable<ChartUserSexBean> {
        return Observable.defer { createApi().getUseSex(orderId).compose(getTransformer()) }
    }

    fun getChartWaterAndPower(orderId: String, year: String): Observable<ChartWaterAndPowerBean> {
        return Observable.defer { createApi().getWeatherAndPowerWater(orderId, year).compose(getTransformer()) }
    }

    fun getChartLevelPowerAndWater(orderId: String): Observable<ChartLevelPowerAndWaterBean> {
        return Observable.defer { createApi().getAvgWaterPower(orderId).compose(getTransformer()) }
    }

    fun getChartRent(orderId: String, type: String, year: String): Observable<ChartRentBean> {
        return Observable.defer { createApi().getRentSurvey(orderId, type, year).compose(getTransformer()) }
    }

    fun getEduInfo(orderId: String): Observable<EduBeans> {
        return Observable.defer { createApi().getUserEdu(orderId).compose(getTransformer()) }
    }

    fun getUnreceivedRent(orderId: String): Observable<NotGetBean> {
        // Unlike uploadFile, the phone is read inside defer, that is, at subscription time.
        return Observable.defer { createApi().getNoPayMessageList(UserSession.getUser().phone, orderId).compose(getTransformer()) }
    }

    fun loginWithCode(code: String, password: String): Observable<BaseBean> {
        return Observable.defer { createApi().updatePayPassword(code, password, "").compose(getTransformer()) }
    }

    fun uploadMessage(params: Map<String, String>, path: String?): Observable<BaseBean> {
        val uploadBuilder = MultipartBody.Builder()
        uploadBuilder.setType(MultipartBody.FORM)
        //添加需要上传的参数
        if (path != null) {
            // The file is attached only when a path is given; with a null path the body holds only
            // the params entries.
            val file = File(path)
            //创建RequestBody，根据MIME的type创建
            val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            //添加创建的RequestBody
            uploadBuilder.addFormDataPart("messageContract", file.name, requestBody)
        }
        // Each map entry becomes one text form part, in the map's iteration order; an empty map
        // together with a null path gives a form with no parts.
        for ((key, value) in params.entries) {
            uploadBuilder.addFormDataPart(key, value)
        }
        val build = uploadBuilder.build()
        return Observable.defer { createApi().allowSignContract(build).compose(getTransformer()) }
    }

    fun signIn(signId: String): Observable<BaseBean> {
        return Observable.defer { createApi().signCheckOut(signId).compose(getTransformer()) }
    }

    fun deleteOrder(orderId: String): Observable<BaseBean> {
        return Observable.defer { createApi().cashReceiptsAll(UserSession.getUser().phone,orderId).compose(getTransformer()) }
    }


    fun getEmptyRoom(orderId: String, year: String): Observable<EmptyRoomData> {
        return Observable.defer { createApi().getVacancyRate(orderId, year).compose(getTransformer()) }
    }

    fun updateRoomSet(orderid:String,roomset:String):Observable<BaseBean>{
        return Observable.defer { createApi().updateRoomSet(orderid,roomset).compose(getTransformer()) }
    }

    fun getNotice(id:String):Observable<NoticeBean>{
        return Observable.defer { createApi().getBuildingAdvice(id).compose(getTransformer()) }
    }

    fun getMessage(roomId: String): Observable<BaseMessage> {
        return Observable.defer { createApi().getArrearsByRoomId(roomId).compose(getTransformer()) }
    }

    fun getRoomContract(roomId:String):Observable<RoomContractBean> {
        return Observable.defer { createApi().getSignContractByRoomId(roomId).compose(getTransformer()) }
    }

    /**
     * 验证验证码注册
     */
    fun registerUser(phone: String, code: String, password: String): Observable<BaseBean> {
        // The phone fills the first three arguments, followed by the code, the password and a
        // fixed flag.
        return Observable.defer { createApi().updateLoginPassword(phone, phone, phone, code, password, "true").compose(getTransformer()) }
    }

    /**
     * 验证手机号
     */
    fun checkPhone(phone: String): Observable<BaseBean> {
        return Observable.defer { createApi().sendLoginCode(phone, "true").compose(getTransformer()) }
    }

    /**
     * 验证手机号是否注册
     */
    fun checkPhoneRegistered(phone: String): Observable<BaseBean> {
        return Observable.defer { createApi().sendUpdateLoginCode(phone, phone, "true").compose(getTransformer()) }
    }

    fun refreshStatus(): Observable<BaseBean> {
        return Observable.defer { createApi().sendCode().compose(getTransformer()) }
    }
}
