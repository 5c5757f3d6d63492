/*
 * Declares the landlord app's server calls for Retrofit: each method names one POST path and the
 * type Gson builds from the reply, and returns an RxJava Observable that only sends the request
 * once subscribed. Arguments travel three ways: @Query values go into the URL even on a POST,
 * @Field values form a url-encoded body on methods marked @FormUrlEncoded, and @Body sends a
 * caller-built RequestBody unchanged. Every path starts with a slash, so Retrofit joins it to the
 * host of the base URL and drops any path the base URL has.
 */
package app.api2;

import com.dorlania.cglandloard.bean.BaseBean;
import com.dorlania.cglandloard.bean.BaseMessage;
import com.dorlania.cglandloard.bean.ChartCensusBean;
import com.dorlania.cglandloard.bean.ChartLevelPowerAndWaterBean;
import com.dorlania.cglandloard.bean.ChartRentBean;
import com.dorlania.cglandloard.bean.ChartUserAgeBean;
import com.dorlania.cglandloard.bean.ChartUserSexBean;
import com.dorlania.cglandloard.bean.ChartWaterAndPowerBean;
import com.dorlania.cglandloard.bean.EduBeans;
import com.dorlania.cglandloard.bean.EmptyRoomData;
import com.dorlania.cglandloard.bean.HomeData;
import com.dorlania.cglandloard.bean.LoginMessage;
import com.dorlania.cglandloard.bean.NotGetBean;
import com.dorlania.cglandloard.bean.NoticeBean;
import com.dorlania.cglandloard.bean.ReceiverLandLordMessage;
import com.dorlania.cglandloard.bean.RoomContractBean;
import com.dorlania.cglandloard.bean.RoomData;
import com.dorlania.cglandloard.bean.RoomManBean;
import com.dorlania.cglandloard.bean.RoomRentBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LandlordApi {
    /**
     * Credentials, code and flags all ride in the query string; the POST body itself is empty.
     */
    @POST("/chl/landlord/account/login")
    Observable<LoginMessage> login(@Query("userPhone") String userPhone,
                                   @Query("userPassWord") String userPassWord,
                                   @Query("code") String code,
                                   @Query("type") String type,
                                   @Query("isLogin") String isLogin
               );



    /**
     * The Observable errors with an HttpException on a non-2xx status or an IOException on network
     * failure; any 2xx reply is parsed into BaseBean whatever its content says.
     */
    @POST("/chl/landlord/account/updatePayPassword")
    Observable<BaseBean> updatePayPassword(@Query("extonPassword") String extonPassword,
                                           @Query("newPayPassword") String newPayPassword,
                                           @Query("passWord") String passWord
                                       );



    @FormUrlEncoded
    @POST("/chl/landlord/account/sendUpdateLoginCode")
    Observable<BaseBean> sendUpdateLoginCode(@Field("phone") String phone,
                                             @Field("landingPhone") String landingPhone,
                                             @Field("isLogin") String isLogin
               );



    /**
     * Six form keys go out in one body in the order declared, with phone and landingPhone sent
     * beside userPhone.
     */
    @FormUrlEncoded
    @POST("/chl/landlord/account/updateLoginPassword")
    Observable<BaseBean> updateLoginPassword(@Field("phone") String phone,
                                             @Field("landingPhone") String landingPhone,
                                             @Field("userPhone") String userPhone,
                                             @Field("extonPassword") String extonPassword,
                                             @Field("newPassword") String newPassword,
                                             @Field("isLogin") String isLogin
               );


    /**
     * Takes no arguments, so the POST carries an empty body and no query string of its own.
     */
    @POST("/chl/landlord/account/sendCode")
    Observable<BaseBean> sendCode();

    /**
     * Unlike sendUpdateLoginCode, the phone number goes in the query string under the key mobile,
     * not in a form body.
     */
    @POST("/chl/landlord/account/sendLoginCode")
    Observable<BaseBean> sendLoginCode(@Query("mobile") String mobile, @Query("isLogin") String isLogin);

    /**
     * The caller builds the whole RequestBody, including its media type; Retrofit passes it
     * through without using Gson.
     */
    @POST("/chl/sign/contract/allowSignContract")
    Observable<BaseBean>allowSignContract(@Body RequestBody requestBody);

    /**
     * Keys are sent exactly as cased, and this interface mixes roomId and roomid, so copy the key
     * from the call being changed rather than from a neighbour.
     */
    @FormUrlEncoded
    @POST("/chl/sign/contract/findRoomSignPeople")
    Observable<RoomManBean> findRoomSignPeople(@Field("roomId") String roomId);

    /**
     * Twelve keys in one form body; Java binds arguments by position, so a caller that swaps two
     * String arguments sends each value under the wrong key with no compile error.
     */
    @FormUrlEncoded
    @POST("/chl/sign/contract/paperCapitalContract")
    Observable<BaseBean> createPaperContract(@Field("roomid") String roomid,
                                             @Field("type") String type,
                                             @Field("idNum") String idNum,
                                             @Field("starDate") String starDate,
                                             @Field("endDate") String endDate,
                                             @Field("starWater") String starWater,
                                             @Field("starPower") String starPower,
                                             @Field("name") String name,
                                             @Field("buildingID") String buildingID,
                                             @Field("phone") String phone,
                                             @Field("ChineseId") String ChineseId,
                                             @Field("careType") String careType
            );



    /**
     * Paged list: size and page are Strings, so the caller formats the numbers itself; page "2"
     * with size "10" adds size=10&page=2 to the query in declaration order.
     */
    @POST("/chl/sign/contract/findServiceLandlordNewFd")
    Observable<ReceiverLandLordMessage> findServiceLandlord(@Query("type") String type,
                                                        @Query("size") String size,
                                                        @Query("page") String page,
                                                        @Query("currentDate") String currentDate,
                                                        @Query("done") String done,
                                                        @Query("isLogin") String isLogin
                                                        );

    /*
     *    合同列表
     * */
    @FormUrlEncoded
    @POST("/chl/sign/contract/getSignContractByRoomId")
    Observable<RoomContractBean> getSignContractByRoomId(@Field("roomId") String roomId);


    /*
    *
    *   电子签名
    * */
    @POST("/chl/shang/qian/createSign")
    Observable<BaseMessage> createSign(@Body RequestBody requestBody);


    /*
    * 房间列表
    * */
    @POST("/chl/landlord/account/room/list")
    Observable<RoomData> getRoomList(@Query("orderid") String orderid,@Query("year") String year,@Query("month") String month);

    /*
    * 房间作租
    * */
    @FormUrlEncoded
    @POST("/chl/room/findRoomRentByRoomId")
    Observable<RoomRentBean> getRoomRent(@Field("roomId") String roomId);


    /**
     * The Java parameter roomId goes out under the lowercase key roomid.
     */
    @FormUrlEncoded
    @POST("/chl/room/ArrearsByRoomId")
    Observable<BaseMessage> getArrearsByRoomId(@Field("roomid") String roomId);


    /*
     * 退租
     * */
    @FormUrlEncoded
    @POST("/chl/sign/contract/signCheckOut")
    Observable<BaseBean> signCheckOut(@Field("signId") String signId);


    /*
     *  提交反馈信息
     * */
    @FormUrlEncoded
    @POST("/chl/propelling/feedbackProblem")
    Observable<BaseBean> feedbackProblem(@Field("content") String content);

    /*
     * 获取商家消息列表
     * */
    @FormUrlEncoded
    @POST("/chl/landlord/account/getNoPayMessageList")
    Observable<NotGetBean> getNoPayMessageList(@Field("fdPhone") String fdPhone,@Field("orderId") String orderId);


    /*
     *  设置房间的作租的金额
     * */
    @FormUrlEncoded
    @POST("/chl/room/saveRoomFramerPrice")
    Observable<BaseBean> saveRoomFramerPrice(@Field("orderId") String orderId,@Field("saveRoomFramerPrice") String roomfreamerprice);


    /*
     *  全部进行结转
     * */
    @FormUrlEncoded
    @POST("/chl/room/cashReceiptsAll")
    Observable<BaseBean> cashReceiptsAll(@Field("fdPhone") String fdPhone,@Field("orderId") String orderId);


    /*
   *  房间设置
   * */
    @FormUrlEncoded
    @POST("/chl/room/updateRoomSet")
    Observable<BaseBean> updateRoomSet(@Field("roomid") String roomid,@Field("roomSet") String roomSet);


    /*
   *   房间的介绍
   * */
    @FormUrlEncoded
    @POST("/chl/room/updateRoomSynopsis")
    Observable<BaseBean> updateRoomSynopsis(@Field("synopsis") String synopsis,@Field("roomId") String roomId);




    /*
  *   首页的信息
  * */
    @POST("/chl/landlord/account/query/info")
    Observable<HomeData> queryInfo(@Query("year") String year);



    /*
 *   通知的公告
 * */
    @FormUrlEncoded
    @POST("/chl/buildings/getBuildingAdvice")
    Observable<NoticeBean> getBuildingAdvice(@Field("orderId") String orderId);



    /**
     * Each census call from here on sends orderId as a form field and gets back its own chart
     * bean; they differ only in path, reply type and any extra keys.
     */
    @FormUrlEncoded
    @POST("/chl/api/census/getAvgWaterPower")
    Observable<ChartLevelPowerAndWaterBean> getAvgWaterPower(@Field("orderId") String orderId);

   @FormUrlEncoded
    @POST("/chl/api/census/getUseSex")
    Observable<ChartUserSexBean> getUseSex(@Field("orderId") String orderId);


    @FormUrlEncoded
    @POST("/chl/api/census/getAgeCount")
    Observable<ChartUserAgeBean> getAgeCount(@Field("orderId") String orderId);


    /**
     * The second key is spelled povince and is sent exactly that way.
     */
    @FormUrlEncoded
    @POST("/chl/api/census/getHouseHoldCount")
    Observable<ChartCensusBean> getHouseholdCount(@Field("orderId") String orderId,@Field("povince") String povince);

    @FormUrlEncoded
    @POST("/chl/api/census/getUserEdu")
    Observable<EduBeans> getUserEdu(@Field("orderId") String orderId);


    @FormUrlEncoded
    @POST("/chl/api/census/getWeatherAndPowerWater")
    Observable<ChartWaterAndPowerBean> getWeatherAndPowerWater(@Field("orderId") String orderId,@Field("year") String year);



    /**
     * Three form keys, orderId, type and year, sent in that order.
     */
    @FormUrlEncoded
    @POST("/chl/api/census/rentSurvey")
    Observable<ChartRentBean> getRentSurvey(@Field("orderId") String orderId,@Field("type") String type,@Field("year") String year);

    /**
     * The Java parameter lastOneYear is sent under the key year, matching the other census calls.
     */
    @FormUrlEncoded
    @POST("/chl/api/census/vacancyRate")
    Observable<EmptyRoomData> getVacancyRate(@Field("orderId") String orderId, @Field("year") String lastOneYear);

}
