/*
 * Adds shared query parameters, headers and form fields to outgoing OkHttp requests. A Builder
 * fills the fixed parameter map, and intercept copies that map on each call and adds session,
 * device, signing and location values. It then drops any name the form body already carries and
 * appends the rest to the URL. Headers and raw header lines go onto one shared header builder
 * first, and extra body fields are appended only to URL-encoded POST bodies. A request carrying a
 * disableParams header skips both the URL and body additions but still gets the headers.
 */
package app.api2

import android.text.TextUtils
import app.core.AesEncryptor
import app.session.UserSession
import com.dorlania.cglandloard.App
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException

/**
 * The private constructor leaves Builder as the only way to create an instance.
 */
class CommonParamsInterceptor private constructor() : Interceptor {

    private val commonParams = HashMap<String, String>()
    private val bodyParams = HashMap<String, String>()
    private val headers = HashMap<String, String>()
    private val rawHeaders = ArrayList<String>()


    class Builder {

        var interceptor: CommonParamsInterceptor

        init {
            interceptor = CommonParamsInterceptor()
        }

        fun addParam(key: String, value: String): Builder {
            // A repeated key replaces the earlier value, as HashMap.put does.
            interceptor.commonParams.put(key, value)

            return this
        }
        
        fun build(): CommonParamsInterceptor {
            return this.interceptor
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()

        val requestBuilder = request.newBuilder()

        // One header builder serves both loops below, so the raw lines are added on top of the map
        // headers and the second headers() call carries both sets.
        val headerBuilder = request.headers().newBuilder()
        if (headers.size > 0) {
            headers.forEach { (key, value) -> headerBuilder?.add(key, value) }
            requestBuilder.headers(headerBuilder?.build())
        }

        if (rawHeaders.size > 0) {
            rawHeaders.forEach { headerBuilder?.add(it) }
            requestBuilder.headers(headerBuilder?.build())
        }

        // Copying on each call keeps the session, location and signature values and the removals
        // below out of the shared map, so each request is built from current values.
        val commonParams = HashMap(this.commonParams)
        commonParams["tokenID"] = UserSession.getUser().tokenID
        commonParams["phone"] = UserSession.getUser().phone
        commonParams["userPhone"] = UserSession.getUser().phone
        commonParams["landingPhone"] = UserSession.getUser().phone
        commonParams["registrationID"] = App.instance!!.registrationId
        commonParams["appId"] = App.instance!!.registrationId
        // Signed value: fixed address, current time and the encrypted channel key
        val signChlKey = "203.0.113.10" + "," + System.currentTimeMillis() + "," + AesEncryptor.getInstance().encrypt("SIGN_CHANNEL_KEY")
        commonParams["signChlKey"] = AesEncryptor.getInstance().encrypt(signChlKey)

        // With no known location, both coordinates are sent as empty strings rather than left out.
        val location = App.instance!!.location
        commonParams["userLat"] = location?.latitude?.toString() ?: ""
        commonParams["userLon"] = location?.longitude?.toString() ?: ""

        val size = commonParams.size

        // Nine keys were just put into the map, so the size test always passes and only the
        // disableParams header decides.
        if (size > 0 && request.header("disableParams") == null) {

            val body = request.body()
            if (body is FormBody) {
                for (i in 0 until body.size()) {
                    // A name already in the form body wins: a body with phone=123 keeps its own
                    // value, and phone is not added to the URL. The comparison uses encodedName,
                    // so a name that changes when encoded does not match.
                    if (commonParams.containsKey(body.encodedName(i))) {
                        commonParams.remove(body.encodedName(i))
                    }
                }
            }
            //ADD FIELDS
            val urlBuilder = request.url().newBuilder()
            // buildUrlRequest sets the new URL on requestBuilder itself, so the final build below
            // also carries it; the returned request is used only for the form check.
            request = buildUrlRequest(urlBuilder, requestBuilder, commonParams)
        }

        if (bodyParams.size > 0) {
            // 用于新增字段

            if (request.header("disableParams") == null) {
                // Example: body a=1 with bodyParams {b=2} becomes a=1&b=2, and an empty body
                // becomes just b=2; the merged text is posted with an explicit UTF-8 form media
                // type.
                if (isFormPost(request)) {
                    val bodyBuilder = FormBody.Builder()
                    bodyParams.forEach { (key, value) -> bodyBuilder.add(key, value) }
                    val formBody = bodyBuilder.build()
                    var postBodyString = bodyToString(request.body())
                    postBodyString += ((if (postBodyString.isNotEmpty()) "&" else "") + bodyToString(formBody))
                    val mediaType = MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8")
                    requestBuilder.post(RequestBody.create(mediaType, postBodyString))
                }
            }
        }

        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }

    /**
     * is allow post
     * 是否允许Post提交
     *
     * @param request
     * @return
     */
    private fun isFormPost(request: Request?): Boolean {
        // Only a POST whose body declares the x-www-form-urlencoded subtype qualifies; a missing
        // request, body or content type gives false.
        if (request == null) {
            return false
        }
        if (!TextUtils.equals(request.method(), "POST")) {
            return false
        }
        val requestBody = request.body()
        if (requestBody != null) {
            val mediaType = requestBody.contentType() ?: return false
            return TextUtils.equals(mediaType.subtype(), "x-www-form-urlencoded")
        }
        return false
    }


    /**
     * 公共参数转url
     * @param urlBuilder
     * @param requestBuilder
     * @param commonParams
     * @return
     */
    private fun buildUrlRequest(urlBuilder: HttpUrl.Builder, requestBuilder: Request.Builder,
                                commonParams: HashMap<String, String>): Request? {
        var request: Request? = null
        // On an empty map both builders are left untouched and null comes back.
        if (!commonParams.isEmpty()) {
            for ((key, value) in commonParams) {
                // addQueryParameter appends, so a key already in the URL query ends up twice
                // rather than being replaced.
                urlBuilder.addQueryParameter(key, value)
            }

            requestBuilder.url(urlBuilder.build())

            request = requestBuilder.build()
        }
        return request
    }


    /**
     * 视图请求体转String
     *
     * @param request
     * @return
     */
    private fun bodyToString(request: RequestBody?): String {

        val buffer: Buffer
        try {
            // Writes the body into an in-memory buffer and decodes it as UTF-8. A null body gives
            // an empty string, and an IOException gives the literal text did not work instead of
            // throwing.
            buffer = Buffer()
            if (request != null) {
                request.writeTo(buffer)
            } else {
                return ""
            }

            return buffer.readUtf8()

        } catch (e: IOException) {
            return "did not work"
        }

    }
}
