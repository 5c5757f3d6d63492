// Stand-in for the landlord API server (GUIDE decision 8): the in-memory store and the logic of every
// endpoint the app calls. LandlordServer parses the requests and hands them here; each reply is
// computed from the data below.
package com.dorlania.cglandloard.server;

import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    static final String SEED_PHONE = "13800138000";
    /** Plain texts of the seeded passwords; the server only ever sees them in the form the app sends. */
    static final String SEED_PASSWORD = "123456";
    static final String SEED_PAY_PASSWORD = "666666";

    static final String[] ROOM_TYPES = {"单间", "一房一厅", "二房一厅", "三房一厅", "复式"};
    static final Map<String, String> PROVINCES = new HashMap<>();
    static final Map<String, String> CITIES = new HashMap<>();
    static {
        PROVINCES.put("11", "北京市"); PROVINCES.put("36", "江西省"); PROVINCES.put("43", "湖南省");
        PROVINCES.put("44", "广东省"); PROVINCES.put("51", "四川省");
        CITIES.put("1101", "北京市"); CITIES.put("3601", "南昌市"); CITIES.put("4301", "长沙市");
        CITIES.put("4306", "岳阳市"); CITIES.put("4401", "广州市"); CITIES.put("4403", "深圳市");
        CITIES.put("4405", "汕头市"); CITIES.put("5101", "成都市");
    }
    static final String[] COLORS = {"#5AC8FA", "#FF9500", "#4CD964", "#FF3B30", "#5856D6", "#FFCC00", "#8E8E93"};

    static final class Account {
        String phone, name, loginPw, payPw, push = "1", userReal = "0", realName = "", idNumber = "", iconUrl = "",
                signUrl = "", phoneType = "", phoneSystem = "";
        /** The user kind the app picks its pages by: "0" a landlord with every page. */
        String userType = "0";
        boolean loggedInOnce;
        double money, allMoney, applyMoney, accumulatedCash;
        String accumulatedCashDate = "";
        final List<Map<String, Object>> cards = new ArrayList<>();
        final List<Map<String, Object>> cashApplies = new ArrayList<>();
    }

    /** rent and pay are the contract terms' months of deposit (押) and of each payment (付), as the app reads them. */
    static final class Building {
        String id, name, town, show = "1", synopsis = "", type = "1", lat, lon, clauses = "", finalTime = "5",
                rentType = "1", payCycle = "月付", pay = "1";
        double waterPrice, powerPrice, waterCost, powerCost, marginWater, marginPower, rent;
        double[] temps = new double[12];
    }

    static final class Room {
        String id, buildingId, num, set = "", synopsis = "", unuse = "0";
        int floor, type;
        double rent, waterInit, powerInit;
    }

    static final class Person {
        String name, idNum, phone, edu = "未知", familyGroupID;
        boolean admin;
    }

    static final class Contract {
        String signId, roomId, buildingId, start, end, signType = "1", status = "1", finalTime = "",
                signUrl = "", contractUrl = "", idFrontUrl = "", idBackUrl = "", createTime;
        double rent, margin, waterStart, powerStart;
        final List<Person> people = new ArrayList<>();
    }

    static final class Bill {
        String id, roomId, signId, payType = "", createTime, tradeNo;
        int year, month, kind = 1;   // kind 1 rent bill, 2 signing bill
        double rent, water, power, net, other, margin, waterUse, powerUse;
        boolean paid;
        double total() { return rent + water + power + net + other + margin; }
    }

    static final class Msg {
        String id, type, messageType = "0", title, content, createTime, signId = "", roomId = "", roomRentId = "",
                tradeNo = "", payType = "", orderId = "", money = "";
        boolean done;
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();      // tokenID -> phone
    final Map<String, String> openCodes = new HashMap<>();     // phone -> code not used yet
    final Map<String, String> issuedCodes = new HashMap<>();   // phone -> last code issued (kept for tests)
    final List<Building> buildings = new ArrayList<>();
    final List<Room> rooms = new ArrayList<>();
    final List<Contract> contracts = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Msg> messages = new ArrayList<>();
    final List<Map<String, Object>> notices = new ArrayList<>();
    final List<Map<String, Object>> sharers = new ArrayList<>();
    final List<Map<String, Object>> gateways = new ArrayList<>();
    final List<String> feedback = new ArrayList<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextId = 5000;

    String newId() {
        return String.valueOf(nextId++);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---------------------------------------------------------------- seed

    Store() {
        Account a = new Account();
        a.phone = SEED_PHONE;
        a.name = "王房东";
        a.money = 5000.00;
        a.allMoney = 12800.00;
        accounts.put(a.phone, a);
        a.cards.add(obj("bankID", "9001", "bankCardNum", "6222020200112233445", "bankserial", "ICBC",
                "bank_name", "中国工商银行", "bankimage", "", "bankCardStatus", "1", "bank_landname", a.name,
                "quota", "50000", "bankCardType", "储蓄卡"));

        Building b1 = building("1001", "阳光公寓", "南山区", "22.5333", "113.9304", 1);
        Building b2 = building("1002", "幸福小区", "福田区", "22.5431", "114.0579", 2);
        for (int f = 1; f <= 3; f++) {
            for (int r = 1; r <= 4; r++) {
                room(b1, f, f * 100 + r, (r - 1) % 3, 1200 + ((r - 1) % 3) * 600);
            }
        }
        for (int f = 1; f <= 2; f++) {
            for (int r = 1; r <= 3; r++) {
                room(b2, f, f * 100 + r, r == 3 ? 1 : 0, r == 3 ? 1500 : 900);
            }
        }
        LocalDate today = LocalDate.now();
        LocalDate start = today.minusMonths(7).withDayOfMonth(1);
        String s = start.toString(), e = start.plusYears(1).minusDays(1).toString();
        contract("1001-101", s, e, person("李明", "440301199003151234", "13900000001", "本科"));
        Contract c2 = contract("1001-102", s, e, person("张丽", "430102199506204527", "13900000002", "大专"));
        c2.people.add(coTenant(c2, person("赵强", "430602199201011216", "13900000003", "高中")));
        contract("1001-201", s, e, person("陈伟", "510104198811113336", "13900000004", "硕士"));
        contract("1001-203", s, e, person("刘芳", "360102200002024421", "13900000005", "本科"));
        Contract online = contract("1002-101", s, e, person("黄涛", "110101198507077719", "13900000006", "初中"));
        // signed online: the contract document and the tenant's ID card images
        online.contractUrl = "/chl/upload/contract-1002-101.pdf";
        online.idFrontUrl = "/chl/upload/id-front-1002-101.jpg";
        online.idBackUrl = "/chl/upload/id-back-1002-101.jpg";
        contract("1002-103", s, e, person("周敏", "440105199912128828", "13900000007", "大专"));
        for (Contract c : contracts) {
            for (LocalDate m = start; !m.isAfter(today); m = m.plusMonths(1)) {
                Bill bill = bill(c, m.getYear(), m.getMonthValue(), m.equals(start) ? 2 : 1);
                bill.paid = m.isBefore(today.withDayOfMonth(1)) || c.roomId.endsWith("-102");
            }
        }
        // the co-tenant room owes last month's rent too
        for (Bill bill : bills) {
            if (bill.roomId.equals("1001-201") && bill.year == today.minusMonths(1).getYear()
                    && bill.month == today.minusMonths(1).getMonthValue()) {
                bill.paid = false;
            }
        }
        // an online contract waiting for the landlord's signature (room 1001-104)
        Contract pending = contract("1001-104", today.toString(), today.plusYears(1).minusDays(1).toString(),
                person("孙悦", "440513199708083345", "13900000008", "本科"));
        pending.status = "0";
        pending.signType = "2";
        Msg m1 = msg("0", "签约申请", "孙悦申请签约阳光公寓104房", pending);
        m1.messageType = "0";
        // a tenant who signed and pays the first rent in cash (room 1002-202)
        Contract cashSigned = contract("1002-202", today.toString(), today.plusYears(1).minusDays(1).toString(),
                person("郑洁", "440104199809095526", "13900000010", "本科"));
        cashSigned.status = "0";
        cashSigned.signType = "2";
        Bill cashBill = bill(cashSigned, today.getYear(), today.getMonthValue(), 2);
        Msg m2 = msg("0", "现金签约", "郑洁选择现金支付首期租金及押金 " + money(cashBill.total()) + " 元", cashSigned);
        m2.messageType = "1";
        m2.roomRentId = cashBill.id;
        m2.tradeNo = cashBill.tradeNo;
        m2.payType = "1";
        m2.money = money(cashBill.total());
        // a second one (room 1002-201), which a landlord may refuse
        Contract pending2 = contract("1002-201", today.toString(), today.plusYears(1).minusDays(1).toString(),
                person("吴静", "440106199604046622", "13900000009", "本科"));
        pending2.status = "0";
        pending2.signType = "2";
        msg("0", "签约申请", "吴静申请签约幸福小区201房", pending2);
        Contract leaving = findContractByRoom("1002-103");
        msg("2", "周敏申请退房", "幸福小区103房租户申请退房", leaving);
        msg("1", "租金到账", "阳光公寓101房本月租金已到账", findContractByRoom("1001-101"));
        Msg urgent = msg("3", "烟雾报警", "阳光公寓2楼烟感探测器报警，请及时处理", null);
        urgent.orderId = b1.id;
        msg("4", "提现到账", "您申请的提现 1000.00 元已到账", null);

        notices.add(obj("id", newId(), "buildingID", b1.id, "info", "本周六上午停水检修，请提前储水。",
                "adviceDate", today.minusDays(3).toString(), "userPhone", a.phone, "tokenID", ""));
        sharers.add(obj("id", newId(), "ids", "", "orderId", b1.id, "name", "王小明", "phone", "13700000001",
                "email", "share@example.com", "idCard", "440301198001011111", "createTime", now()));
        gateways.add(obj("gateId", "GW1001", "gateModel", "HS-G100", "orderName", b1.name, "orderId", b1.id,
                "floor", "1", "sound", "50", "interval", "60", "powerOnTime", today.minusMonths(7).toString(),
                "version", "1.0.3", "sensorList", new ArrayList<>(),
                "buildingList", List.of(obj("orderId", b1.id, "orderName", b1.name))));
    }

    private Building building(String id, String name, String town, String lat, String lon, double rent) {
        Building b = new Building();
        b.id = id; b.name = name; b.town = town; b.lat = lat; b.lon = lon; b.rent = rent;
        b.waterPrice = 5.0; b.powerPrice = 1.2; b.waterCost = 3.5; b.powerCost = 0.8;
        b.marginWater = 100; b.marginPower = 200;
        b.synopsis = name + "，交通便利，拎包入住。";
        b.clauses = "租客应按时交租，爱护房屋设施。";
        double[] t = {14, 15, 19, 23, 27, 28, 29, 29, 28, 25, 21, 16};
        b.temps = t;
        buildings.add(b);
        return b;
    }

    private void room(Building b, int floor, int num, int type, double rent) {
        Room r = new Room();
        r.id = b.id + "-" + num; r.buildingId = b.id; r.num = String.valueOf(num); r.floor = floor;
        r.type = type; r.rent = rent; r.set = "空调 热水器 洗衣机";
        r.synopsis = ROOM_TYPES[type] + "，朝南";
        rooms.add(r);
    }

    private Person person(String name, String idNum, String phone, String edu) {
        Person p = new Person();
        p.name = name; p.idNum = idNum; p.phone = phone; p.edu = edu; p.admin = true;
        return p;
    }

    private Person coTenant(Contract c, Person p) {
        p.admin = false;
        p.familyGroupID = c.signId;
        return p;
    }

    private Contract contract(String roomId, String start, String end, Person p) {
        Room r = room(roomId);
        Building b = building(r.buildingId);
        Contract c = new Contract();
        c.signId = newId(); c.roomId = roomId; c.buildingId = r.buildingId; c.start = start; c.end = end;
        c.rent = r.rent; c.margin = r.rent; c.createTime = now(); c.finalTime = b.finalTime;
        p.familyGroupID = c.signId;
        c.people.add(p);
        contracts.add(c);
        return c;
    }

    private Bill bill(Contract c, int year, int month, int kind) {
        Room r = room(c.roomId);
        Building b = building(r.buildingId);
        Bill bill = new Bill();
        bill.id = newId(); bill.roomId = c.roomId; bill.signId = c.signId; bill.year = year; bill.month = month;
        bill.kind = kind; bill.rent = c.rent; bill.margin = kind == 2 ? c.margin : 0;
        bill.waterUse = 3 + (r.floor + month) % 4; bill.powerUse = 60 + ((r.floor * 7 + month * 13) % 50);
        bill.water = kind == 2 ? 0 : bill.waterUse * b.waterPrice;
        bill.power = kind == 2 ? 0 : bill.powerUse * b.powerPrice;
        bill.net = kind == 2 ? 0 : 50; bill.other = kind == 2 ? 0 : 20;
        bill.createTime = LocalDate.of(year, month, 1) + " 09:00:00";
        bill.tradeNo = "T" + bill.id;
        bills.add(bill);
        return bill;
    }

    /** A sensor's alarm in the first building, as its gateway reports one: an urgent message of today. */
    void alarm(String title, String content) {
        msg("3", title, content, null).orderId = buildings.get(0).id;
    }

    private Msg msg(String type, String title, String content, Contract c) {
        Msg m = new Msg();
        m.id = newId(); m.type = type; m.title = title; m.content = content; m.createTime = now();
        if (c != null) {
            m.signId = c.signId; m.roomId = c.roomId; m.orderId = c.buildingId;
        }
        messages.add(m);
        return m;
    }

    // ---------------------------------------------------------------- look-ups and helpers

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> ok(String message) {
        return obj("result", "true", "message", message, "error", 0);
    }

    static Map<String, Object> fail(String message) {
        return fail(message, 1001);
    }

    static Map<String, Object> fail(String message, int error) {
        return obj("result", "false", "message", message, "error", error);
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double parse(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Reads a date written as 2024-03-01, 2024/3/1, 2024年3月1日 or 20240301; null if it can't. */
    static LocalDate date(String s) {
        if (s == null) {
            return null;
        }
        Matcher m = Pattern.compile("(\\d{4})\\D?(\\d{1,2})\\D?(\\d{1,2})").matcher(s);
        try {
            return m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                    Integer.parseInt(m.group(3))) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The first item that matches, or null. */
    static <T> T first(List<T> items, Predicate<T> match) {
        for (T item : items) {
            if (match.test(item)) {
                return item;
            }
        }
        return null;
    }

    Room room(String id) {
        return first(rooms, r -> r.id.equals(id));
    }

    Building building(String id) {
        return first(buildings, b -> b.id.equals(id));
    }

    Contract contractById(String signId) {
        return first(contracts, c -> c.signId.equals(signId));
    }

    /** The running contract of a room (status 1), or null when the room is vacant. */
    Contract findContractByRoom(String roomId) {
        return first(contracts, c -> c.roomId.equals(roomId) && c.status.equals("1"));
    }

    Msg message(String id) {
        return first(messages, m -> m.id.equals(id));
    }

    /** Room state as the app shows it: 0 vacant, 1 rented, 2 rented and owing. */
    int status(Room r) {
        Contract c = findContractByRoom(r.id);
        if (c == null) {
            return 0;
        }
        for (Bill b : bills) {
            if (b.signId.equals(c.signId) && !b.paid) {
                return 2;
            }
        }
        return 1;
    }

    List<Room> roomsOf(String buildingId) {
        List<Room> list = new ArrayList<>();
        for (Room r : rooms) {
            if (buildingId == null || buildingId.isEmpty() || r.buildingId.equals(buildingId)) {
                list.add(r);
            }
        }
        return list;
    }

    List<Person> tenants(String buildingId) {
        List<Person> list = new ArrayList<>();
        for (Contract c : contracts) {
            if (c.status.equals("1") && (blank(buildingId) || c.buildingId.equals(buildingId))) {
                list.addAll(c.people);
            }
        }
        return list;
    }

    String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        openCodes.put(phone, code);
        issuedCodes.put(phone, code);
        System.out.println("[landlord server] SMS code for " + phone + ": " + code);   // the SMS that would be sent
        return code;
    }

    /** True once: a code is used up by the call it unlocks. */
    boolean useCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(openCodes.get(phone))) {
            return false;
        }
        openCodes.remove(phone);
        return true;
    }

    String upload(String folder, String fileName, byte[] data) {
        String name = fileName == null || fileName.isEmpty() ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/chl/upload/" + folder + "/" + newId() + "-" + name;
        uploads.put(path, data);
        return path;
    }

    // ---------------------------------------------------------------- account and session

    Map<String, Object> login(Map<String, String> p) {
        String phone = p.get("userPhone");
        Account a = accounts.get(phone);
        if (a == null) {
            return fail("该手机号未注册");
        }
        String type = p.getOrDefault("type", "0");
        if (type.equals("0")) {
            if (a.loginPw == null) {
                return fail("尚未设置登录密码，请使用验证码登录");
            }
            if (!a.loginPw.equals(p.get("userPassWord"))) {
                return fail("账号或密码错误");
            }
        } else if (type.equals("1")) {
            if (!useCode(phone, p.get("code"))) {
                return fail("验证码错误");
            }
        } else if (!type.equals("2") || !a.loggedInOnce) {
            // fingerprint login: the device checked the finger; allowed for a phone that logged in before
            return fail("请先使用密码或验证码登录");
        }
        a.loggedInOnce = true;
        a.phoneType = p.getOrDefault("phoneType", "");
        a.phoneSystem = p.getOrDefault("phoneSystem", "");
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        sessions.put(token, a.phone);
        Map<String, Object> reply = ok("登录成功");
        reply.put("userinfo", List.of(userInfo(a, token, type)));
        return reply;
    }

    private Map<String, Object> userInfo(Account a, String token, String type) {
        Map<String, Object> card = a.cards.isEmpty() ? obj() : a.cards.get(0);
        return obj("Name", a.name, "phone", a.phone, "push", a.push, "tokenID", token, "phoneType", a.phoneType,
                "phoneSystem", a.phoneSystem, "isFirstLogin", String.valueOf(a.loginPw == null || a.payPw == null),
                "IconUrl", a.iconUrl, "bankCardNum", card.getOrDefault("bankCardNum", ""),
                "bankCardOwner", card.getOrDefault("bank_landname", ""), "bankID", card.getOrDefault("bankID", ""),
                "bankType", card.getOrDefault("bank_name", ""), "provingType", "0", "userReal", a.userReal,
                "type", a.userType, "userIDNumber", a.idNumber, "userRealName", a.realName, "userLon", "", "userLat", "");
    }

    Map<String, Object> sendCodeTo(String phone) {
        if (blank(phone) || !accounts.containsKey(phone)) {
            return fail("该手机号未注册");
        }
        issueCode(phone);
        return ok("验证码已发送");
    }

    Map<String, Object> updateLoginPassword(Map<String, String> p) {
        String phone = p.get("phone");
        Account a = accounts.get(phone);
        if (a == null) {
            return fail("该手机号未注册");
        }
        if (blank(p.get("newPassword"))) {
            return fail("新密码不能为空");
        }
        if (!useCode(phone, p.get("extonPassword"))) {
            return fail("验证码错误");
        }
        a.loginPw = p.get("newPassword");
        return ok("密码修改成功");
    }

    /** R: extonPassword + newPayPassword (passWord ""); N (first login): also passWord = new login password. */
    Map<String, Object> updatePayPassword(Account a, Map<String, String> p) {
        if (blank(p.get("newPayPassword"))) {
            return fail("支付密码不能为空");
        }
        if (!useCode(a.phone, p.get("extonPassword"))) {
            return fail("验证码错误");
        }
        a.payPw = p.get("newPayPassword");
        if (!blank(p.get("passWord"))) {
            a.loginPw = p.get("passWord");
        }
        return ok("设置成功");
    }

    Map<String, Object> logout(String token) {
        sessions.remove(token);
        return ok("已退出登录");
    }

    Map<String, Object> upStatus(Account a, Map<String, String> p) {
        String status = p.get("status");
        if (!"0".equals(status) && !"1".equals(status)) {
            return fail("参数错误");
        }
        a.push = status;
        return ok(status.equals("1") ? "已开启推送" : "已关闭推送");
    }

    // ---------------------------------------------------------------- home, buildings, rooms

    private double[] monthly(List<Room> rs, int year, java.util.function.ToDoubleFunction<Bill> f) {
        double[] v = new double[12];
        for (Bill b : bills) {
            if (b.year == year && counts(b) && rs.contains(room(b.roomId))) {
                v[b.month - 1] += f.applyAsDouble(b);
            }
        }
        return v;
    }

    private static List<Double> list(double[] v) {
        List<Double> l = new ArrayList<>();
        for (double d : v) {
            l.add(round(d));
        }
        return l;
    }

    /** Bills of a contract not signed yet (or refused) are not income. */
    boolean counts(Bill b) {
        Contract c = contractById(b.signId);
        return c != null && (c.status.equals("1") || c.status.equals("2"));
    }

    /** [should, had, hadNot] over the bills of the rooms in the year (month 0 = all months). */
    private double[] totals(List<Room> rs, int year, int month) {
        double[] t = new double[3];
        for (Bill b : bills) {
            if (b.year == year && (month == 0 || b.month == month) && counts(b) && rs.contains(room(b.roomId))) {
                t[0] += b.total();
                t[b.paid ? 1 : 2] += b.total();
            }
        }
        return t;
    }

    static int year(String s) {
        return (int) parse(s, LocalDate.now().getYear());
    }

    Map<String, Object> homeInfo(Map<String, String> p) {
        int year = year(p.get("year"));
        List<Room> all = roomsOf(null);
        double[] t = totals(all, year, 0);
        List<Map<String, Object>> others = new ArrayList<>();
        for (Building b : buildings) {
            List<Room> rs = roomsOf(b.id);
            double[] bt = totals(rs, year, 0);
            int had = 0;
            for (Room r : rs) {
                had += status(r) == 0 ? 0 : 1;
            }
            others.add(obj("buildingInfoID", b.id, "buildingInfoName", b.name, "buildingInfoTotalHadRoom", had,
                    "buildingInfoTotalRoom", rs.size(), "buildingIsNew", "0", "cellImage", "", "latitude", b.lat,
                    "longitude", b.lon, "mainHad", round(bt[1]), "mainHadNot", round(bt[2]), "mainShould", round(bt[0]),
                    "deposit", (int) Math.round(sum(monthly(rs, year, x -> x.margin))), "year", String.valueOf(year)));
        }
        Map<String, Object> data = obj("mainShould", round(t[0]), "mainHad", round(t[1]), "mainHadNot", round(t[2]),
                "mainRentArr", list(monthly(all, year, x -> x.rent)), "mainManArr", list(monthly(all, year, x -> x.other)),
                "mainWaterArr", list(monthly(all, year, x -> x.water)), "mainPowerArr", list(monthly(all, year, x -> x.power)),
                "mainNetArr", list(monthly(all, year, x -> x.net)), "deposit", list(monthly(all, year, x -> x.margin)),
                "mainOtherBuildingArr", others);
        Map<String, Object> reply = ok("");
        reply.put("year", String.valueOf(year));
        reply.put("viewDatas", List.of(data));
        return reply;
    }

    private static double sum(double[] v) {
        double s = 0;
        for (double d : v) {
            s += d;
        }
        return s;
    }

    Map<String, Object> roomList(Map<String, String> p) {
        Building b = building(p.getOrDefault("orderid", ""));
        if (b == null) {
            return fail("楼栋不存在");
        }
        int year = year(p.get("year"));
        int month = (int) parse(p.getOrDefault("month", ""), 0);
        List<Room> rs = roomsOf(b.id);
        double[] t = totals(rs, year, month);
        TreeMap<Integer, List<Room>> floors = new TreeMap<>();
        for (Room r : rs) {
            floors.computeIfAbsent(r.floor, k -> new ArrayList<>()).add(r);
        }
        List<Map<String, Object>> floorList = new ArrayList<>();
        for (Map.Entry<Integer, List<Room>> e : floors.entrySet()) {
            double[] ft = totals(e.getValue(), year, month);
            int withContract = 0;
            List<Map<String, Object>> roomData = new ArrayList<>();
            for (Room r : e.getValue()) {
                Contract c = findContractByRoom(r.id);
                withContract += c == null ? 0 : 1;
                double[] use = new double[4];
                for (Bill bill : bills) {
                    if (bill.roomId.equals(r.id) && bill.year == year && (month == 0 || bill.month == month) && counts(bill)) {
                        use[0] += bill.water; use[1] += bill.power; use[2] += bill.net; use[3] += bill.other;
                    }
                }
                roomData.add(obj("roomID", r.id, "roomName", r.num, "status", status(r),
                        "roomStatus", String.valueOf(status(r)), "roomSet", r.set, "roomRent", r.rent,
                        "roomWater", round(use[0]), "roomPower", round(use[1]), "roomNet", round(use[2]),
                        "roomMan", round(use[3]), "roomTenantName", c == null ? "" : c.people.get(0).name,
                        "roomTenantType", c == null ? "" : c.signType, "roomType", String.valueOf(r.type),
                        "roomLeaseTime", c == null ? "" : c.start + "至" + c.end, "roomContractID", c == null ? "" : c.signId,
                        "synopsis", r.synopsis, "digitalContract", c != null && c.signType.equals("2"),
                        "waterInitialValue", String.valueOf(r.waterInit), "powerInitialValue", String.valueOf(r.powerInit),
                        "mainRentArr", c == null ? 0.0 : c.rent, "isWrite", "0"));
            }
            floorList.add(obj("floorData", e.getKey(), "floorEarnings", (int) Math.round(ft[1]),
                    "floorEarningsTotal", (int) Math.round(ft[0]), "floorHaveContract", withContract,
                    "floorHaveRoom", e.getValue().size(), "roomData", roomData));
        }
        List<Map<String, Object>> frames = new ArrayList<>();
        for (int type = 0; type < ROOM_TYPES.length; type++) {
            for (Room r : rs) {
                if (r.type == type) {
                    frames.add(obj("buildingFrameTag", String.valueOf(type), "buildingFrame", ROOM_TYPES[type],
                            "buildingFrameID", String.valueOf(1000 + type)));
                    break;
                }
            }
        }
        Map<String, Object> x = obj("buildingInfoManArr", list(monthly(rs, year, z -> z.other)),
                "buildingInfoMarginArr", list(monthly(rs, year, z -> z.margin)),
                "buildingInfoNetArr", list(monthly(rs, year, z -> z.net)),
                "buildingInfoPowerArr", list(monthly(rs, year, z -> z.power)),
                "buildingInfoRentArr", list(monthly(rs, year, z -> z.rent)),
                "buildingInfoWaterArr", list(monthly(rs, year, z -> z.water)), "buildingRoomData", floorList,
                "electricityCostPrice", String.valueOf(b.powerCost), "electricityPrice", String.valueOf(b.powerPrice),
                "waterCostPrice", String.valueOf(b.waterCost), "waterPrice", String.valueOf(b.waterPrice));
        Map<String, Object> reply = ok("");
        reply.putAll(obj("mainShould", money(t[0]), "mainHad", money(t[1]), "mainHadNot", money(t[2]),
                "year", String.valueOf(year), "buildingShow", b.show, "buildingSynopsis", b.synopsis,
                "buildingtype", b.type, "buildingFrame", frames, "clauses", b.clauses, "finalTime", b.finalTime,
                "rentType", b.rentType, "rent", String.valueOf((int) b.rent), "pay", b.pay,
                "marginMoneyWater", String.valueOf(b.marginWater), "marginMoneyPower", String.valueOf(b.marginPower),
                "waterPrice", String.valueOf(b.waterPrice), "electricityPrice", String.valueOf(b.powerPrice),
                "waterCostPrice", String.valueOf(b.waterCost), "electricityCostPrice", String.valueOf(b.powerCost),
                "onlyId", b.id, "buildingRoomData", List.of(x)));
        return reply;
    }

    /** orderId is a room id (one price) or a building id with "tag:price,tag:price" (price per room type). */
    Map<String, Object> saveRoomPrice(Map<String, String> p) {
        String id = p.getOrDefault("orderId", "");
        String value = p.getOrDefault("saveRoomFramerPrice", "");
        Room r = room(id);
        if (r != null) {
            double price = parse(value, -1);
            if (price <= 0) {
                return fail("请输入正确的价格");
            }
            r.rent = price;
            return ok("房间价格修改成功");
        }
        if (building(id) == null) {
            return fail("房间不存在");
        }
        int changed = 0;
        for (String pair : value.split(",")) {
            String[] kv = pair.split(":");
            double price = kv.length == 2 ? parse(kv[1], -1) : -1;
            if (price <= 0) {
                return fail("请输入正确的价格");
            }
            for (Room x : roomsOf(id)) {
                if (String.valueOf(x.type).equals(kv[0].trim())) {
                    x.rent = price;
                    changed++;
                }
            }
        }
        return ok("已修改 " + changed + " 间房的价格");
    }

    Map<String, Object> updateRoomSet(Map<String, String> p) {
        Room r = room(p.getOrDefault("roomid", ""));
        if (r == null) {
            return fail("房间不存在");
        }
        r.set = p.getOrDefault("roomSet", "").trim();
        return ok("房间配置已更新");
    }

    Map<String, Object> updateRoomSynopsis(Map<String, String> p) {
        Room r = room(p.getOrDefault("roomId", ""));
        if (r == null) {
            return fail("房间不存在");
        }
        r.synopsis = p.getOrDefault("synopsis", "");
        return ok("房间简介已更新");
    }

    Map<String, Object> findRoomByOrderId(Map<String, String> p) {
        Building b = building(p.getOrDefault("orderId", ""));
        if (b == null) {
            return fail("楼栋不存在");
        }
        TreeMap<Integer, List<Map<String, Object>>> floors = new TreeMap<>();
        for (Room r : roomsOf(b.id)) {
            Contract c = findContractByRoom(r.id);
            floors.computeIfAbsent(r.floor, k -> new ArrayList<>()).add(obj("id", r.id, "num", (int) parse(r.num, 0),
                    "roomUnuse", r.unuse, "status", status(r) == 0 ? "0" : "1", "buildingsId", b.id, "orderId", b.id,
                    "floor", r.floor, "monthlyRent", r.rent, "roomSet", r.set, "roomSynopsis", r.synopsis,
                    "roomTenantName", c == null ? "" : c.people.get(0).name, "type", String.valueOf(r.type),
                    "deleteFlag", "0", "waterInitialValue", String.valueOf(r.waterInit),
                    "powerInitialValue", String.valueOf(r.powerInit)));
        }
        List<Map<String, Object>> view = new ArrayList<>();
        floors.forEach((f, data) -> view.add(obj("floor", f, "data", data)));
        Map<String, Object> reply = ok("");
        reply.put("viewData", view);
        return reply;
    }

    Map<String, Object> updateRoomUnuse(Map<String, String> p) {
        List<Room> show = new ArrayList<>(), unshow = new ArrayList<>();
        for (String[] pair : new String[][] {{p.getOrDefault("show", ""), "0"}, {p.getOrDefault("unshow", ""), "1"}}) {
            for (String id : pair[0].split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                Room r = room(id.trim());
                if (r == null) {
                    return fail("房间不存在：" + id);
                }
                if (pair[1].equals("1") && findContractByRoom(r.id) != null) {
                    return fail(r.num + "房已出租，不能停用");
                }
                (pair[1].equals("0") ? show : unshow).add(r);
            }
        }
        show.forEach(r -> r.unuse = "0");
        unshow.forEach(r -> r.unuse = "1");
        return ok("房间状态已更新");
    }

    Map<String, Object> updateBuildingUnuse(Map<String, String> p) {
        Building b = building(p.getOrDefault("orderId", ""));
        String show = p.get("buildingShow");
        if (b == null || !("1".equals(show) || "2".equals(show))) {
            return fail("参数错误");
        }
        b.show = show;
        return ok(show.equals("1") ? "楼栋已显示" : "楼栋已隐藏");
    }

    Map<String, Object> addNotice(Account a, Map<String, String> p) {
        Building b = building(p.getOrDefault("orderID", ""));
        if (b == null) {
            return fail("楼栋不存在");
        }
        if (blank(p.get("info"))) {
            return fail("公告内容不能为空");
        }
        notices.add(obj("id", newId(), "buildingID", b.id, "info", p.get("info").trim(), "adviceDate", now(),
                "userPhone", a.phone, "tokenID", ""));
        return ok("公告发布成功");
    }

    Map<String, Object> notices(Map<String, String> p) {
        String id = p.getOrDefault("orderId", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> n : notices) {
            if (n.get("buildingID").equals(id)) {
                list.add(0, n);
            }
        }
        Map<String, Object> reply = ok("");
        reply.put("viewData", list);
        return reply;
    }

    Map<String, Object> updatePrice(Map<String, String> p) {
        Building b = building(p.getOrDefault("orderid", ""));
        if (b == null) {
            return fail("楼栋不存在");
        }
        double w = parse(p.getOrDefault("water_price", ""), -1), e = parse(p.getOrDefault("electricity_price", ""), -1);
        if (w < 0 || e < 0) {
            return fail("请输入正确的价格");
        }
        b.waterPrice = w;
        b.powerPrice = e;
        return ok("水电价格修改成功");
    }

    Map<String, Object> updateSynopsis(Map<String, String> p) {
        Building b = building(p.getOrDefault("buildingsId", ""));
        if (b == null) {
            return fail("楼栋不存在");
        }
        b.synopsis = p.getOrDefault("synopsis", "");
        return ok("楼栋简介已更新");
    }

    Map<String, Object> setDeposit(Map<String, String> p) {
        Building b = building(p.getOrDefault("buildingId", ""));
        if (b == null) {
            return fail("楼栋不存在");
        }
        b.payCycle = p.getOrDefault("payCycle", b.payCycle);
        b.marginWater = parse(p.getOrDefault("water", "0"), 0);
        b.marginPower = parse(p.getOrDefault("power", "0"), 0);
        b.clauses = p.getOrDefault("clauses", b.clauses);
        b.rent = parse(p.getOrDefault("rent", ""), b.rent);
        b.pay = p.getOrDefault("pay", b.pay);
        return ok("合同设置已保存");
    }

    Map<String, Object> updateRentType(Map<String, String> p) {
        Building b = building(p.getOrDefault("orderId", ""));
        String type = p.get("rentType");
        if (b == null || !("1".equals(type) || "2".equals(type))) {
            return fail("参数错误");
        }
        String day = p.getOrDefault("finalTime", "").trim();
        if (type.equals("1")) {
            int d = (int) parse(day, -1);
            if (d < 1 || d > 31) {
                return fail("请选择收租日");
            }
        }
        b.rentType = type;
        b.finalTime = day;
        return ok("收租方式已修改");
    }

    Map<String, Object> addSharer(Map<String, String> p) {
        Building b = building(p.getOrDefault("orderId", ""));
        if (b == null) {
            return fail("楼栋不存在");
        }
        if (blank(p.get("name")) || blank(p.get("phone"))) {
            return fail("姓名和手机号不能为空");
        }
        for (Map<String, Object> s : sharers) {
            if (s.get("orderId").equals(b.id) && s.get("phone").equals(p.get("phone"))) {
                return fail("该分享人已添加");
            }
        }
        sharers.add(obj("id", newId(), "ids", "", "orderId", b.id, "name", p.get("name"), "phone", p.get("phone"),
                "email", p.getOrDefault("email", ""), "idCard", p.getOrDefault("idCard", ""), "createTime", now()));
        return ok("添加成功");
    }

    Map<String, Object> sharers(Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : sharers) {
            if (s.get("orderId").equals(p.getOrDefault("orderId", ""))) {
                list.add(s);
            }
        }
        Map<String, Object> reply = ok("");
        reply.put("viewData", list);
        return reply;
    }

    Map<String, Object> deleteSharer(Map<String, String> p) {
        boolean removed = sharers.removeIf(s -> s.get("id").equals(p.get("id"))
                && (blank(p.get("orderId")) || s.get("orderId").equals(p.get("orderId"))));
        return removed ? ok("删除成功") : fail("分享人不存在");
    }

    private static String billTitle(Bill b) {
        return b.kind == 2 ? "签约账单" : b.month + "月账单";
    }

    Map<String, Object> roomBills(Map<String, String> p) {
        String roomId = p.getOrDefault("roomId", "");
        if (room(roomId) == null) {
            return fail("房间不存在");
        }
        List<Map<String, Object>> rent = new ArrayList<>(), sign = new ArrayList<>();
        for (Bill b : bills) {
            if (!b.roomId.equals(roomId)) {
                continue;
            }
            Map<String, Object> m = obj("title", billTitle(b), "month", String.valueOf(b.month),
                    "billTimes", b.year + "-" + String.format("%02d", b.month), "billNumber", b.tradeNo,
                    "createTime", b.createTime, "roomRent", money(b.rent), "roomMoney", money(b.rent),
                    "marginMoney", money(b.margin), "water", round(b.water), "power", round(b.power),
                    "other", money(b.net + b.other), "money", money(b.total()), "type", b.paid ? 1.0 : 0.0,
                    "payID", b.payType, "roomRentId", b.id);
            (b.kind == 2 ? sign : rent).add(0, m);
        }
        Map<String, Object> reply = ok("");
        reply.put("viewData", rent);
        reply.put("viewData2", sign);
        return reply;
    }

    Map<String, Object> roomPeople(Account a, Map<String, String> p) {
        Room r = room(p.getOrDefault("roomId", ""));
        if (r == null) {
            return fail("房间不存在");
        }
        Contract c = findContractByRoom(r.id);
        List<Map<String, Object>> list = new ArrayList<>();
        if (c != null) {
            for (Person x : c.people) {
                list.add(obj("familyGroupIsAdmin", String.valueOf(x.admin), "familyGroupID", x.familyGroupID,
                        "realName", x.name, "sex", sex(x.idNum), "age", String.valueOf(age(x.idNum)),
                        "nativePlace", province(x.idNum), "realIdCard", x.idNum, "realPhone", x.phone));
            }
        }
        Map<String, Object> reply = ok("");
        reply.putAll(obj("manager", a.name, "fdPhone", a.phone, "fdId", a.idNumber, "viewData", list));
        return reply;
    }

    // ---------------------------------------------------------------- contracts, check-in / check-out, rent

    static String sex(String id) {
        return id != null && id.length() == 18 ? ((id.charAt(16) - '0') % 2 == 1 ? "男" : "女") : "未知";
    }

    static int age(String id) {
        LocalDate birth = id != null && id.length() == 18 ? date(id.substring(6, 14)) : null;
        return birth == null ? 0 : java.time.Period.between(birth, LocalDate.now()).getYears();
    }

    static String province(String id) {
        return id == null || id.length() < 2 ? "未知" : PROVINCES.getOrDefault(id.substring(0, 2), "其他");
    }

    static String city(String id) {
        return id == null || id.length() < 4 ? "未知" : CITIES.getOrDefault(id.substring(0, 4), "其他");
    }

    Map<String, Object> paperContract(Map<String, String> p) {
        Room r = room(p.getOrDefault("roomid", ""));
        if (r == null) {
            return fail("房间不存在");
        }
        String name = p.getOrDefault("name", "").trim(), idNum = p.getOrDefault("idNum", "").trim();
        if (name.isEmpty() || idNum.isEmpty()) {
            return fail("请填写姓名和证件号码");
        }
        Contract c = findContractByRoom(r.id);
        Person x = person(name, idNum, p.getOrDefault("phone", ""), "未知");
        if ("1".equals(p.get("type"))) {
            if (c == null) {
                return fail("该房间还没有租户，请先添加租户");
            }
            for (Person y : c.people) {
                if (y.idNum.equals(idNum)) {
                    return fail("该同住人已登记");
                }
            }
            c.people.add(coTenant(c, x));
            return ok("同住人登记成功");
        }
        if (c != null) {
            return fail("该房间已有租户");
        }
        if ("1".equals(r.unuse)) {
            return fail("该房间已停用");
        }
        LocalDate start = date(p.get("starDate")), end = date(p.get("endDate"));
        if (start == null || end == null || !end.isAfter(start)) {
            return fail("请选择正确的租期");
        }
        c = contract(r.id, start.toString(), end.toString(), x);
        c.signType = "1";
        c.waterStart = parse(p.getOrDefault("starWater", "0"), 0);
        c.powerStart = parse(p.getOrDefault("starPower", "0"), 0);
        r.waterInit = c.waterStart;
        r.powerInit = c.powerStart;
        bill(c, start.getYear(), start.getMonthValue(), 2);
        return ok("租户登记成功");
    }

    private Map<String, Object> contractView(Contract c) {
        Room r = room(c.roomId);
        Building b = building(c.buildingId);
        Person x = c.people.get(0);
        return obj("signId", c.signId, "id", c.signId, "roomId", c.roomId, "buildingId", c.buildingId,
                "name", x.name, "identity", x.idNum, "userPhone", x.phone, "userSex", sex(x.idNum),
                "startAndEndTime", c.start + "至" + c.end, "liveTime", c.start, "endTime", c.end,
                "createTime", c.createTime, "contractTime", String.valueOf(
                        java.time.Period.between(date(c.start), date(c.end).plusDays(1)).toTotalMonths()),
                "contractType", c.signType, "signType", c.signType, "status", c.status, "roomMoney", money(c.rent),
                "roomMoneyZhong", money(c.rent), "marginMoney", money(c.margin),
                "marginPlusRoomMoney", money(c.margin + c.rent), "marginMoneyWater", money(b.marginWater),
                "marginMoneyPower", money(b.marginPower), "payCycle", b.payCycle, "roomWhere", b.name + r.num + "房",
                "buildingAre", b.town, "city", city(x.idNum), "province", province(x.idNum), "charge", "",
                "landLoardName", accounts.get(SEED_PHONE).name, "userAllContractUrl", c.contractUrl,
                "userContractUrl", c.contractUrl, "userIdFrontUrl", c.idFrontUrl, "userIdBackUrl", c.idBackUrl,
                "userIdUrl", c.idFrontUrl, "userSignUrl", c.signUrl, "fdUserSignUrl", c.signUrl, "noPayId", "",
                "signMoney", money(c.rent + c.margin));
    }

    Map<String, Object> roomContracts(Map<String, String> p) {
        String roomId = p.getOrDefault("roomId", "");
        if (room(roomId) == null) {
            return fail("房间不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Contract c : contracts) {
            if (c.roomId.equals(roomId) && (c.status.equals("1") || c.status.equals("0"))) {
                list.add(contractView(c));
            }
        }
        Map<String, Object> reply = ok("");
        reply.put("viewData", list);
        return reply;
    }

    Map<String, Object> arrears(Map<String, String> p) {
        String roomId = p.getOrDefault("roomid", "");
        if (room(roomId) == null) {
            return fail("房间不存在");
        }
        double owed = 0;
        int count = 0;
        for (Bill b : bills) {
            if (b.roomId.equals(roomId) && !b.paid && counts(b)) {
                owed += b.total();
                count++;
            }
        }
        Map<String, Object> reply = ok("");
        reply.put("arrearsMessage", count == 0 ? "" : "该房间有 " + count + " 笔账单未缴，共欠费 " + money(owed) + " 元");
        return reply;
    }

    private Map<String, Object> endContract(Contract c) {
        if (c == null || !c.status.equals("1")) {
            return fail("合同不存在或已解除");
        }
        c.status = "2";
        c.end = LocalDate.now().toString().compareTo(c.end) < 0 ? LocalDate.now().toString() : c.end;
        return ok("退房成功");
    }

    Map<String, Object> checkOut(Map<String, String> p) {
        return endContract(contractById(p.getOrDefault("signId", "")));
    }

    List<Bill> unpaid(String buildingId) {
        List<Bill> list = new ArrayList<>();
        for (Bill b : bills) {
            Room r = room(b.roomId);
            Contract c = contractById(b.signId);
            if (!b.paid && c != null && c.status.equals("1") && (blank(buildingId) || r.buildingId.equals(buildingId))) {
                list.add(b);
            }
        }
        return list;
    }

    Map<String, Object> noPayList(Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Bill b : unpaid(p.get("orderId"))) {
            Room r = room(b.roomId);
            list.add(obj("buildingName", building(r.buildingId).name, "roomid", r.id, "num", r.num,
                    "rentDate", b.year + "-" + String.format("%02d", b.month), "mainRentArr", money(b.rent + b.margin),
                    "mainWaterArr", money(b.water), "mainPowerArr", money(b.power), "mainNetArr", money(b.net),
                    "mainManArr", money(b.other), "waterArrNum", String.valueOf(b.waterUse),
                    "powerArrNum", String.valueOf(b.powerUse), "messageCanTap", "true", "status", "0",
                    "signId", b.signId, "roomRentId", b.id, "roomNoPayId", b.id, "orderId", r.buildingId, "id", b.id));
        }
        Map<String, Object> reply = ok("");
        reply.put("viewData", list);
        return reply;
    }

    Map<String, Object> cashAll(Map<String, String> p) {
        List<Bill> list = unpaid(p.get("orderId"));
        if (list.isEmpty()) {
            return fail("没有需要收取的账单");
        }
        double total = 0;
        for (Bill b : list) {
            b.paid = true;
            b.payType = "cash";
            total += b.total();
        }
        return ok("已收取 " + list.size() + " 笔账单，共 " + money(total) + " 元");
    }

    Map<String, Object> contractInfo(Map<String, String> p) {
        Contract c = contractById(p.getOrDefault("signId", ""));
        if (c == null) {
            return fail("合同不存在");
        }
        Account a = accounts.get(SEED_PHONE);
        Map<String, Object> v = contractView(c);
        Person x = c.people.get(0);
        Building b = building(c.buildingId);
        Map<String, Object> data = obj("name", x.name, "roomWhere", v.get("roomWhere"), "IDNum", x.idNum,
                "phoneFk", x.phone, "finalTime", b.finalTime, "rent", money(c.rent), "pay", b.pay,
                "payCycle", b.payCycle, "roomMoney", money(c.rent), "marginMoney", money(c.margin),
                "marginPlusRoomMoney", money(c.margin + c.rent), "marginMoneyWater", (int) b.marginWater,
                "marginMoneyPower", (int) b.marginPower, "marginMoneyZHCN", money(c.margin), "roomMoneyZHCN", money(c.rent),
                "startAndEndTime", v.get("startAndEndTime"), "clauses", b.clauses, "charge", "",
                "buildingAre", b.town, "landLoardName", a.name, "idCardFd", a.idNumber, "phoneFd", a.phone,
                "sexFd", "男".equals(sex(a.idNumber)) ? "0" : "1", "userSex", sex(x.idNum), "userIdFrontUrl", c.idFrontUrl,
                "userIdBackUrl", c.idBackUrl, "userSignUrl", c.signUrl, "endTime", c.end, "liveTime", v.get("contractTime") + "个月");
        Map<String, Object> reply = ok("");
        reply.put("viewData", data);
        return reply;
    }

    Map<String, Object> allowSign(Map<String, String> p, String screenshot) {
        Contract c = contractById(p.getOrDefault("signId", ""));
        if (c == null || !c.status.equals("0")) {
            return fail("该签约申请不存在或已处理");
        }
        Msg m = message(p.getOrDefault("messageID", ""));
        if ("2".equals(p.get("type"))) {
            if (blank(p.get("content"))) {
                return fail("请填写拒绝原因");
            }
            c.status = "3";
            if (m != null) {
                m.done = true;
            }
            bills.removeIf(b -> b.signId.equals(c.signId) && !b.paid);
            return ok("已拒绝签约");
        }
        if (!"1".equals(p.get("type"))) {
            return fail("参数错误");
        }
        if (findContractByRoom(c.roomId) != null) {
            return fail("该房间已有租户");
        }
        c.status = "1";
        c.signUrl = p.getOrDefault("fdUserSign", "");
        c.contractUrl = screenshot == null ? "" : screenshot;
        c.waterStart = parse(p.getOrDefault("waterValue", "0"), 0);
        c.powerStart = parse(p.getOrDefault("powerValue", "0"), 0);
        if (!blank(p.get("finalTime"))) {
            c.finalTime = p.get("finalTime");
        }
        Room r = room(c.roomId);
        r.waterInit = c.waterStart;
        r.powerInit = c.powerStart;
        if (m != null) {
            m.done = true;
        }
        return ok("签约成功");
    }

    Map<String, Object> processCheckOut(Map<String, String> p) {
        Map<String, Object> reply = endContract(contractById(p.getOrDefault("signId", "")));
        Msg m = message(p.getOrDefault("messageID", ""));
        if (m != null && "true".equals(reply.get("result"))) {
            m.done = true;
        }
        return reply;
    }

    Map<String, Object> confirmCash(Map<String, String> p) {
        Bill bill = null;
        for (Bill b : bills) {
            if (b.id.equals(p.get("roomRentId"))) {
                bill = b;
            }
        }
        if (bill == null || bill.paid) {
            return fail("账单不存在或已确认");
        }
        if (!blank(p.get("widoutTradeNo")) && !bill.tradeNo.equals(p.get("widoutTradeNo"))) {
            return fail("订单号不符");
        }
        Contract c = contractById(bill.signId);
        if (c != null && c.status.equals("0")) {
            if (findContractByRoom(c.roomId) != null) {
                return fail("该房间已有租户");
            }
            c.status = "1";
        }
        bill.paid = true;
        bill.payType = "cash";
        Msg m = message(p.getOrDefault("messageID", ""));
        if (m != null) {
            m.done = true;
        }
        return ok("已确认收到现金 " + money(bill.total()) + " 元");
    }

    // ---------------------------------------------------------------- messages and sensors

    private Map<String, Object> messageView(Msg m) {
        return obj("messageID", m.id, "id", m.id, "messageTitle", m.title, "messageContract", m.content,
                "messageType", m.messageType, "type", m.type, "createTime", m.createTime, "signId", m.signId,
                "roomId", m.roomId, "roomRentId", m.roomRentId, "widoutTradeNo", m.tradeNo, "widoutTradeMoney", m.money,
                "payType", m.payType, "orderId", m.orderId, "isItem", false, "cellReaded", m.done ? "1" : "0",
                "doType", m.done ? "1" : "0", "phone", SEED_PHONE, "picUrl", "");
    }

    /** Open messages of a type in noOverLandLordNew, done ones in isOverLandLordNew; pages of size, newest first. */
    Map<String, Object> messages(Map<String, String> p) {
        String type = p.getOrDefault("type", "0");
        int size = Math.max(1, (int) parse(p.getOrDefault("size", "10"), 10));
        int page = Math.max(1, (int) parse(p.getOrDefault("page", "1"), 1));
        String day = p.getOrDefault("currentDate", "").trim();
        List<Map<String, Object>> open = new ArrayList<>(), done = new ArrayList<>();
        List<Msg> sorted = new ArrayList<>(messages);
        sorted.sort(Comparator.comparing((Msg m) -> m.createTime).thenComparing(m -> Integer.parseInt(m.id)).reversed());
        for (Msg m : sorted) {
            if (m.type.equals(type) && (day.isEmpty() || m.createTime.replace("-", "").startsWith(day))) {
                (m.done ? done : open).add(messageView(m));
            }
        }
        Map<String, Object> reply = ok("");
        reply.put("noOverLandLordNew", page(open, page, size));
        reply.put("isOverLandLordNew", page(done, page, size));
        return reply;
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    Map<String, Object> markDone(Map<String, String> p) {
        Msg m = message(p.getOrDefault("messageId", ""));
        if (m == null) {
            return fail("消息不存在");
        }
        m.done = true;
        return ok("确认成功");
    }

    Map<String, Object> redDots() {
        String[] types = {"4", "2", "1", "0"};
        String[] keys = {"cash", "outRoom", "roomRent", "signContract"};
        Map<String, Object> view = obj();
        for (int i = 0; i < types.length; i++) {
            boolean unread = false;
            for (Msg m : messages) {
                unread |= m.type.equals(types[i]) && !m.done;
            }
            view.put(keys[i], String.valueOf(unread));
        }
        Map<String, Object> reply = ok("");
        reply.put("viewData", view);
        return reply;
    }

    Map<String, Object> haveSensor() {
        Map<String, Object> reply = ok("");
        reply.put("isHaveSensor", !gateways.isEmpty());
        return reply;
    }

    Map<String, Object> gatewaysOf(Map<String, String> p) {
        String id = p.getOrDefault("orderId", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : gateways) {
            if (blank(id) || g.get("orderId").equals(id)) {
                list.add(g);
            }
        }
        Map<String, Object> reply = ok("");
        // the app (SensorBean, the gateway picker) reads the gateways as viewData[0].buildingList
        reply.put("viewData", List.of(obj("buildingList", list)));
        return reply;
    }

    Map<String, Object> sendToGateway(Map<String, String> p) {
        String command = p.getOrDefault("command", "");
        for (Map<String, Object> g : gateways) {
            if (g.get("gateId").equals(p.get("gateId"))) {
                if (!command.startsWith("setSounds:")) {
                    return fail("不支持的指令");
                }
                int v = (int) parse(command.substring(10), -1);
                if (v < 0 || v > 100) {
                    return fail("音量应在0到100之间");
                }
                g.put("sound", String.valueOf(v));
                return ok("修改成功");
            }
        }
        return fail("网关不存在");
    }

    Map<String, Object> feedback(Map<String, String> p) {
        String content = p.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            return fail("请填写反馈内容");
        }
        feedback.add(content);
        return ok("感谢您的反馈");
    }

    // ---------------------------------------------------------------- statistics (census)

    Map<String, Object> rentSurvey(Map<String, String> p) {
        int year = year(p.get("year"));
        String type = p.getOrDefault("type", "");
        List<Map<String, Object>> view = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            double min = 0, max = 0, total = 0;
            int n = 0;
            for (Bill b : bills) {
                Room r = room(b.roomId);
                if (b.year == year && b.month == month && counts(b) && (blank(p.get("orderId")) || r.buildingId.equals(p.get("orderId")))
                        && (blank(type) || String.valueOf(r.type).equals(type) || ROOM_TYPES[r.type].equals(type))) {
                    min = n == 0 ? b.rent : Math.min(min, b.rent);
                    max = Math.max(max, b.rent);
                    total += b.rent;
                    n++;
                }
            }
            view.add(obj("month", String.valueOf(month), "min", round(min), "max", round(max),
                    "avg", n == 0 ? 0.0 : round(total / n)));
        }
        Map<String, Object> reply = ok("");
        reply.put("viewData", view);
        return reply;
    }

    Map<String, Object> vacancy(Map<String, String> p) {
        int year = year(p.get("year"));
        List<Room> rs = roomsOf(p.get("orderId"));
        List<Map<String, Object>> view = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            LocalDate first = LocalDate.of(year, month, 1), last = first.plusMonths(1).minusDays(1);
            int in = 0;
            for (Room r : rs) {
                for (Contract c : contracts) {
                    if (c.roomId.equals(r.id) && (c.status.equals("1") || c.status.equals("2"))
                            && !date(c.start).isAfter(last) && !date(c.end).isBefore(first)) {
                        in++;
                        break;
                    }
                }
            }
            int out = rs.size() - in;
            view.add(obj("InNum", String.valueOf(in), "noInNum", String.valueOf(out),
                    "unoccupied", rs.isEmpty() ? "0" : String.valueOf(round((double) out / rs.size()))));
        }
        Map<String, Object> reply = ok("");
        reply.put("viewData", view);
        return reply;
    }

    Map<String, Object> household(Map<String, String> p) {
        String province = p.getOrDefault("povince", "").trim();
        Map<String, Integer> counts = new TreeMap<>();
        for (Person x : tenants(p.get("orderId"))) {
            if (province.isEmpty()) {
                counts.merge(province(x.idNum), 1, Integer::sum);
            } else if (province(x.idNum).equals(province)) {
                counts.merge(city(x.idNum), 1, Integer::sum);
            }
        }
        List<Map<String, Object>> view = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            view.add(obj("city", province.isEmpty() ? "" : e.getKey(), "peoples", province.isEmpty() ? e.getKey() : province,
                    "count", String.valueOf(e.getValue()), "colors", COLORS[i++ % COLORS.length]));
        }
        if (view.isEmpty()) {
            return fail("暂无数据");
        }
        Map<String, Object> reply = ok("");
        reply.put("viewData", view);
        return reply;
    }

    Map<String, Object> ages(Map<String, String> p) {
        String[] labels = {"18岁以下", "18-25岁", "26-35岁", "36-45岁", "46-60岁", "60岁以上"};
        int[] limits = {18, 26, 36, 46, 61, Integer.MAX_VALUE};
        int[] n = new int[labels.length];
        for (Person x : tenants(p.get("orderId"))) {
            int age = age(x.idNum);
            int k = 0;
            while (age >= limits[k]) {
                k++;
            }
            n[k]++;
        }
        List<Map<String, Object>> view = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            view.add(obj("age", labels[i], "peoples", String.valueOf(n[i]), "colors", COLORS[i % COLORS.length]));
        }
        Map<String, Object> reply = ok("");
        reply.put("viewData", view);
        return reply;
    }

    Map<String, Object> sexes(Map<String, String> p) {
        Map<String, Integer> n = new LinkedHashMap<>();
        n.put("男", 0);
        n.put("女", 0);
        for (Person x : tenants(p.get("orderId"))) {
            n.merge(sex(x.idNum), 1, Integer::sum);
        }
        List<Map<String, Object>> view = new ArrayList<>();
        n.forEach((k, v) -> view.add(obj("sex", k, "peoples", String.valueOf(v))));
        Map<String, Object> reply = ok("");
        reply.put("viewData", view);
        return reply;
    }

    Map<String, Object> education(Map<String, String> p) {
        Map<String, Integer> n = new LinkedHashMap<>();
        for (String e : new String[] {"初中", "高中", "大专", "本科", "硕士", "未知"}) {
            n.put(e, 0);
        }
        for (Person x : tenants(p.get("orderId"))) {
            n.merge(x.edu, 1, Integer::sum);
        }
        List<Map<String, Object>> view = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, Integer> e : n.entrySet()) {
            view.add(obj("education", e.getKey(), "peoples", String.valueOf(e.getValue()),
                    "colors", COLORS[i++ % COLORS.length]));
        }
        Map<String, Object> reply = ok("");
        reply.put("code", 0);
        reply.put("viewData", view);
        return reply;
    }

    /** An empty orderId answers for all the landlord's buildings (their temperatures averaged). */
    Map<String, Object> weatherWaterPower(Map<String, String> p) {
        Building b = building(p.getOrDefault("orderId", ""));
        List<Building> bs = blank(p.get("orderId")) ? buildings : b == null ? List.of() : List.of(b);
        if (bs.isEmpty()) {
            return fail("楼栋不存在");
        }
        int year = year(p.get("year"));
        List<Room> rs = roomsOf(p.get("orderId"));
        List<String> water = new ArrayList<>(), power = new ArrayList<>(), tem = new ArrayList<>();
        double[] w = monthly(rs, year, x -> x.waterUse), e = monthly(rs, year, x -> x.powerUse);
        for (int i = 0; i < 12; i++) {
            water.add(String.valueOf(round(w[i])));
            power.add(String.valueOf(round(e[i])));
            double t = 0;
            for (Building x : bs) {
                t += x.temps[i];
            }
            tem.add(String.valueOf(round(t / bs.size())));
        }
        Map<String, Object> reply = ok("");
        reply.putAll(obj("water", water, "power", power, "tem", tem));
        return reply;
    }

    Map<String, Object> floorAverages(Map<String, String> p) {
        Building b = building(p.getOrDefault("orderId", ""));
        if (b == null) {
            return fail("楼栋不存在");
        }
        TreeMap<Integer, double[]> floors = new TreeMap<>();   // floor -> water, power, bill count
        for (Room r : roomsOf(b.id)) {
            floors.computeIfAbsent(r.floor, k -> new double[3]);
        }
        for (Bill bill : bills) {
            Room r = room(bill.roomId);
            if (r.buildingId.equals(b.id) && bill.kind == 1 && counts(bill)) {
                double[] v = floors.get(r.floor);
                v[0] += bill.waterUse;
                v[1] += bill.powerUse;
                v[2]++;
            }
        }
        List<String> floor = new ArrayList<>(), water = new ArrayList<>(), power = new ArrayList<>();
        floors.forEach((f, v) -> {
            floor.add(String.valueOf(f));
            water.add(String.valueOf(v[2] == 0 ? 0 : round(v[0] / v[2])));
            power.add(String.valueOf(v[2] == 0 ? 0 : round(v[1] / v[2])));
        });
        Map<String, Object> reply = ok("");
        reply.put("viewData", obj("floor", floor, "water", water, "power", power));
        return reply;
    }

    // ---------------------------------------------------------------- money

    static final int MAX_CASH_PER_DAY = 3;
    static final double MIN_CASH = 1, MAX_CASH = 50000, FEE_RATE = 0.006;

    Map<String, Object> balance(Account a) {
        Map<String, Object> reply = ok("");
        reply.putAll(obj("money", round(a.money), "allMoney", round(a.allMoney), "applyMoney", round(a.applyMoney),
                "dayCount", cashToday(a), "getMoneyMaxmunCount", String.valueOf(MAX_CASH_PER_DAY),
                "minmunMoney", String.valueOf((int) MIN_CASH), "maxmunMoney", String.valueOf((int) MAX_CASH), "present", String.valueOf(FEE_RATE),
                "accumulatedCash", money(a.accumulatedCash), "accumulatedCashDate", a.accumulatedCashDate,
                "status", a.applyMoney > 0 ? "1" : "0"));
        return reply;
    }

    private int cashToday(Account a) {
        int n = 0;
        for (Map<String, Object> c : a.cashApplies) {
            n += ((String) c.get("time")).startsWith(LocalDate.now().toString()) ? 1 : 0;
        }
        return n;
    }

    Map<String, Object> banks(Account a) {
        Map<String, Object> reply = ok("");
        reply.put("viewData", a.cards);
        return reply;
    }

    Map<String, Object> cashApply(Account a, Map<String, String> p) {
        if (a.payPw == null || !a.payPw.equals(p.get("passWord"))) {
            return fail("提现密码错误", 1004);
        }
        Map<String, Object> card = null;
        for (Map<String, Object> c : a.cards) {
            if (c.get("bankID").equals(p.get("cardId"))) {
                card = c;
            }
        }
        if (card == null) {
            return fail("请先绑定银行卡");
        }
        double amount = parse(p.getOrDefault("cashMoney", ""), -1);
        if (amount < MIN_CASH || amount > MAX_CASH) {
            return fail("单笔提现金额应在 " + money(MIN_CASH) + " 到 " + money(MAX_CASH) + " 元之间");
        }
        if (amount > a.money) {
            return fail("可提现余额不足");
        }
        if (cashToday(a) >= MAX_CASH_PER_DAY) {
            return fail("今日提现次数已用完");
        }
        a.money = round(a.money - amount);
        a.applyMoney = round(a.applyMoney + amount);
        a.cashApplies.add(obj("id", newId(), "money", amount, "cardId", card.get("bankID"), "time", now(), "status", "1"));
        Msg m = msg("4", "提现申请", "您申请提现 " + money(amount) + " 元到" + card.get("bank_name") + "，手续费 "
                + money(amount * FEE_RATE) + " 元，正在处理", null);
        m.money = money(amount);
        return ok("提现申请已提交");
    }

    // ---------------------------------------------------------------- real name and e-signature

    static boolean validId(String id) {
        return id != null && id.matches("\\d{17}[\\dXx]") && date(id.substring(6, 14)) != null;
    }

    Map<String, Object> sendCertification(Account a, Map<String, String> p) {
        if (blank(p.get("name")) || !validId(p.get("identity"))) {
            return fail("请填写正确的姓名和身份证号");
        }
        issueCode(a.phone);
        return ok("验证码已发送");
    }

    Map<String, Object> personalReg(Account a, Map<String, String> p) {
        if (blank(p.get("name")) || !validId(p.get("identity"))) {
            return fail("请填写正确的姓名和身份证号");
        }
        if (!useCode(a.phone, p.get("code"))) {
            return fail("验证码错误");
        }
        a.userReal = "1";
        a.realName = p.get("name").trim();
        a.idNumber = p.get("identity").trim();
        Map<String, Object> reply = ok("实名认证成功");
        reply.put("identity", a.idNumber);
        return reply;
    }

    Map<String, Object> faceSign(Account a, Map<String, String> p) {
        if (!validId(p.get("idCard"))) {
            return fail("身份证号不正确");
        }
        String orderNo = "FACE" + newId();
        String nonce = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        Map<String, Object> reply = ok("");
        reply.putAll(obj("appId", "stand-in", "orderNo", orderNo, "version", "1.0.0", "webankUserid", a.phone,
                "faceAuthSign", sha1(a.phone + orderNo + nonce + p.get("idCard")), "randomStr", nonce, "license", ""));
        return reply;
    }

    static String sha1(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes("UTF-8"))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Map<String, Object> facePersonalReg(Account a, Map<String, String> p) {
        if (blank(p.get("name")) || !validId(p.get("identity"))) {
            return fail("请填写正确的姓名和身份证号");
        }
        a.userReal = "1";
        a.realName = p.get("name").trim();
        a.idNumber = p.get("identity").trim();
        return ok("实名认证成功");
    }
}
