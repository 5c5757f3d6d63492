// Stand-in for the landlord API server (GUIDE decision 8): a JDK HttpServer on 127.0.0.1 that answers
// every POST path the app calls (all under /chl/...) from the in-memory Store. The path alone decides the
// endpoint, whatever host the app named. Parameters are read from the query, an urlencoded form or a
// multipart body alike. The session token arrives as the parameter tokenID; passwords arrive encrypted by
// the app and are never decoded: the server stores the form it receives and compares forms.
package com.dorlania.cglandloard.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public final class LandlordServer {

    public static final String SEED_PHONE = Store.SEED_PHONE;
    public static final String SEED_PASSWORD = Store.SEED_PASSWORD;
    public static final String SEED_PAY_PASSWORD = Store.SEED_PAY_PASSWORD;

    /** Paths that need no session: signing in and the password resets that stand in for it. */
    private static final Set<String> OPEN = new HashSet<>(Set.of(
            "/chl/landlord/account/login", "/chl/landlord/account/sendLoginCode",
            "/chl/landlord/account/sendUpdateLoginCode", "/chl/landlord/account/sendCode",
            "/chl/landlord/account/updateLoginPassword"));
    /** Paths the app sends without the common parameters (so without tokenID); a token sent is still checked. */
    private static final Set<String> NO_COMMON = new HashSet<>(Set.of(
            "/chl/buildings/addInvertor", "/chl/sign/contract/signCheckOut", "/chl/api/sensor/sendMessageToGateWay",
            "/chl/api/sensor/isHaveSensorByPhone", "/chl/api/census/vacancyRate"));

    private final HttpServer http;
    private final Store store = new Store();
    private final Gson gson = new Gson();

    private LandlordServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    public static LandlordServer start(int port) throws IOException {
        LandlordServer server = new LandlordServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The last SMS code issued for the phone (sendLoginCode, sendUpdateLoginCode, sendCode, sendCertification). */
    public synchronized String lastCode(String phone) {
        return store.issuedCodes.get(phone);
    }

    /**
     * Sets the passwords of an account in the form the app sends them (its own encryption of the plain
     * text, e.g. of SEED_PASSWORD / SEED_PAY_PASSWORD); null leaves one unset. The seeded account starts
     * with none, so it first signs in by SMS code and sets both on the app's first-login screen.
     */
    public synchronized void setPasswords(String phone, String loginForm, String payForm) {
        Store.Account a = store.accounts.get(phone);
        a.loginPw = loginForm;
        a.payPw = payForm;
    }

    /** The feedback texts received, oldest first. */
    public synchronized java.util.List<String> feedback() {
        return new java.util.ArrayList<>(store.feedback);
    }

    /** The pay (withdraw) password of an account, in the form the app sent it. */
    public synchronized String payPasswordOf(String phone) {
        return store.accounts.get(phone).payPw;
    }

    /** A sensor alarm comes in at the server (the app hears of it by a push). */
    public synchronized void raiseAlarm(String title, String content) {
        store.alarm(title, content);
    }

    /** Ends every session: the next call that needs one gets error 1003. */
    public synchronized void expireSessions() {
        store.sessions.clear();
    }

    public static void main(String[] args) throws IOException {
        LandlordServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Landlord stand-in server at " + server.url() + " (landlord " + SEED_PHONE + ")");
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (ex.getRequestMethod().equals("GET")) {
                serveFile(ex, path);
                return;
            }
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            Map<String, String> fileNames = new HashMap<>();
            Map<String, String> fields = new HashMap<>();
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type, fields, files, fileNames);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
            }
            // the app appends its common parameters after the endpoint's own (first one wins);
            // a body field beats a query parameter of the same name
            parseForm(ex.getRequestURI().getRawQuery(), params);
            params.putAll(fields);
            Object reply;
            synchronized (this) {
                reply = dispatch(path, params, files, fileNames);
            }
            byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                    reply == null ? gson.toJson(Store.fail("未知接口 " + path, 404)).getBytes(StandardCharsets.UTF_8) : out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    gson.toJson(Store.fail("服务器错误：" + e, 500)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] data;
        String type = "application/octet-stream";
        synchronized (this) {
            data = store.uploads.get(path);
        }
        if (data == null && path.startsWith("/chl/reult/") && path.endsWith(".html")) {
            String title = path.contains("hide") ? "隐私政策" : path.contains("serve") ? "服务协议" : "租赁合同";
            data = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3><div id=\"c\"></div><script>try{var d=JSON.parse(contract.getData());"
                    + "var s='';for(var k in d){s+=k+': '+d[k]+'<br>';}document.getElementById('c').innerHTML=s;}"
                    + "catch(e){}</script></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg" : type, data);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!key.isEmpty()) {
                into.putIfAbsent(key, value);
            }
        }
    }

    private static void parseMultipart(byte[] body, String type, Map<String, String> params,
                                       Map<String, byte[]> files, Map<String, String> fileNames) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so indexes in the string are indexes in the body
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = all.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int headerEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf("\r\n" + delimiter, headerEnd < 0 ? start : headerEnd);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = all.substring(start, headerEnd);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    files.put(name, content);
                    fileNames.put(name, fileName);
                } else {
                    params.putIfAbsent(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String attribute(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- endpoints

    /** One reply per path, or null for a path the app never calls. */
    private Object dispatch(String path, Map<String, String> p, Map<String, byte[]> files, Map<String, String> names) {
        String token = p.get("tokenID") == null || p.get("tokenID").isEmpty() ? null : p.get("tokenID");
        Store.Account a = token == null ? null : store.accounts.get(store.sessions.get(token));
        if (path.startsWith("/chl/") && a == null && !OPEN.contains(path)
                && (token != null || !NO_COMMON.contains(path))) {
            return Store.fail("登录已过期，请重新登录", 1003);
        }
        if (a == null) {
            // calls sent without a session act for the account they name, else for the seeded landlord
            String phone = p.getOrDefault("phone", p.getOrDefault("userPhone", ""));
            a = store.accounts.getOrDefault(phone, store.accounts.get(Store.SEED_PHONE));
        }
        switch (path) {
            // account and authentication
            case "/chl/landlord/account/login": return store.login(p);
            case "/chl/landlord/account/sendLoginCode": return store.sendCodeTo(p.get("mobile"));
            case "/chl/landlord/account/sendUpdateLoginCode": return store.sendCodeTo(p.get("phone"));
            case "/chl/landlord/account/sendCode": {
                return store.sendCodeTo(token != null && store.sessions.containsKey(token) ? a.phone : p.get("phone"));
            }
            case "/chl/landlord/account/updateLoginPassword": return store.updateLoginPassword(p);
            case "/chl/landlord/account/updatePayPassword": return store.updatePayPassword(a, p);
            case "/chl/user/experience/logOut": return store.logout(token);
            case "/chl/jdpush/upStatus": return store.upStatus(a, p);
            // home, buildings, rooms
            case "/chl/landlord/account/query/info": return store.homeInfo(p);
            case "/chl/landlord/account/room/list": return store.roomList(p);
            case "/chl/room/saveRoomFramerPrice": return store.saveRoomPrice(p);
            case "/chl/room/updateRoomSet": return store.updateRoomSet(p);
            case "/chl/room/updateRoomSynopsis": return store.updateRoomSynopsis(p);
            case "/chl/room/findRoomByOrderId": return store.findRoomByOrderId(p);
            case "/chl/room/updateRoomUnuse": return store.updateRoomUnuse(p);
            case "/chl/buildings/updateBuildingUmuse": return store.updateBuildingUnuse(p);
            case "/chl/buildings/add": return store.addNotice(a, p);
            case "/chl/buildings/getBuildingAdvice": return store.notices(p);
            case "/chl/buildings/updatePrice": return store.updatePrice(p);
            case "/chl/buildings/updateSynopsis": return store.updateSynopsis(p);
            case "/chl/buildings/setDeposit": return store.setDeposit(p);
            case "/chl/buildings/updateRentType": return store.updateRentType(p);
            case "/chl/buildings/addInvertor": return store.addSharer(p);
            case "/chl/buildings/getInvertor": return store.sharers(p);
            case "/chl/buildings/deleteInvertor": return store.deleteSharer(p);
            case "/chl/room/findRoomRentByRoomId": return store.roomBills(p);
            case "/chl/sign/contract/findRoomSignPeople": return store.roomPeople(a, p);
            // contracts, check-in / check-out, rent collection
            case "/chl/sign/contract/paperCapitalContract": return store.paperContract(p);
            case "/chl/sign/contract/getSignContractByRoomId": return store.roomContracts(p);
            case "/chl/room/ArrearsByRoomId": return store.arrears(p);
            case "/chl/sign/contract/signCheckOut": return store.checkOut(p);
            case "/chl/landlord/account/getNoPayMessageList": return store.noPayList(p);
            case "/chl/room/cashReceiptsAll": return store.cashAll(p);
            case "/chl/sign/contract/findBySignId": return store.contractInfo(p);
            case "/chl/sign/contract/upImage": {
                if (!files.containsKey("files")) {
                    return Store.fail("请上传签名图片");
                }
                Map<String, Object> reply = Store.ok("上传成功");
                String saved = store.upload("sign", names.get("files"), files.get("files"));
                reply.put("upImageList", java.util.List.of(saved));
                reply.put("newImageURL", saved);
                return reply;
            }
            case "/chl/sign/contract/allowSignContract": {
                String shot = files.containsKey("messageContract")
                        ? store.upload("contract", names.get("messageContract"), files.get("messageContract")) : null;
                return store.allowSign(p, shot);
            }
            case "/chl/sign/contract/landlordProcessingCheckOut": return store.processCheckOut(p);
            case "/chl/api/alipay/landLordConfirmsCash": return store.confirmCash(p);
            // messages and sensors
            case "/chl/sign/contract/findServiceLandlordNewFd":
            case "/chl/sign/contract/findLandlordNewFd": return store.messages(p);
            case "/chl/sign/contract/updateLandlordNewStatus": return store.markDone(p);
            case "/chl/propelling/getLandlordNewStatus": return store.redDots();
            case "/chl/api/sensor/isHaveSensorByPhone": return store.haveSensor();
            case "/chl/api/sensor/getSensorAndGateMessage": return store.gatewaysOf(p);
            case "/chl/api/sensor/sendMessageToGateWay": return store.sendToGateway(p);
            case "/chl/propelling/feedbackProblem": return store.feedback(p);
            // statistics
            case "/chl/api/census/rentSurvey": return store.rentSurvey(p);
            case "/chl/api/census/vacancyRate": return store.vacancy(p);
            case "/chl/api/census/getHouseHoldCount": return store.household(p);
            case "/chl/api/census/getAgeCount": return store.ages(p);
            case "/chl/api/census/getUseSex": return store.sexes(p);
            case "/chl/api/census/getUserEdu": return store.education(p);
            case "/chl/api/census/getWeatherAndPowerWater": return store.weatherWaterPower(p);
            case "/chl/api/census/getAvgWaterPower": return store.floorAverages(p);
            // money
            case "/chl/landlord/account/getLandlordMoney": return store.balance(a);
            case "/chl/with/draw/getBankIdList": return store.banks(a);
            case "/chl/with/draw/saveCashApply": return store.cashApply(a, p);
            // real name and e-signature
            case "/chl/shang/qian/sendCertification": return store.sendCertification(a, p);
            case "/chl/shang/qian/userPersonalReg": return store.personalReg(a, p);
            case "/chl/shang/qian/getFaceAuthSign": return store.faceSign(a, p);
            case "/chl/shang/qian/faceUserPersonalReg": return store.facePersonalReg(a, p);
            case "/chl/shang/qian/createSign": {
                if (!files.containsKey("file")) {
                    return Store.fail("请上传签名图片");
                }
                a.signUrl = store.upload("sign", names.get("file"), files.get("file"));
                Map<String, Object> reply = Store.ok("签名已保存");
                reply.put("newImageURL", a.signUrl);
                // the signed agency contract, kept (with the signature as its content) where the app can fetch it
                reply.put("pdfUrl", store.upload("contract", "agency-" + a.phone + ".pdf", files.get("file")));
                return reply;
            }
            default: return null;
        }
    }
}
