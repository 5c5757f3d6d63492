/*
 * Drives ChartActivity's pages under Robolectric and checks each chart against the server's own
 * reply to the same request. A test first signs in and keeps the token that call() sends, then
 * opens the screen. page() moves the ViewPager, the btn_right button opens the period dialog, and
 * dialogView() and pickYear() work the dialogs that open from it. chart() polls the page's
 * AAChartView until its options, turned into JSON by Gson, pass a check, because the data arrives
 * on other threads. The small JSON helpers reshape server rows so they can be compared with chart
 * series by value.
 */
package com.dorlania.cglandloard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.dorlania.cglandloard.bean.HomeData;
import com.dorlania.cglandloard.main.view.activity.ChartActivity;
import com.dorlania.cglandloard.main.view.activity.HouseDetailActivity;
import com.dorlania.cglandloard.main.view.fragment.ChartAAAgeFragment;
import com.dorlania.cglandloard.main.view.fragment.ChartAAEducationFragment;
import com.dorlania.cglandloard.main.view.fragment.ChartAALevelPowerAndWaterFragment;
import com.dorlania.cglandloard.main.view.fragment.ChartAARentFragment;
import com.dorlania.cglandloard.main.view.fragment.ChartAASexFragment;
import com.dorlania.cglandloard.main.view.fragment.ChartAAWaterAndPowerFragment;
import com.dorlania.cglandloard.main.view.fragment.ChartCensusFragment;
import com.dorlania.cglandloard.main.view.fragment.ChartEmptyRoom;
import com.dorlania.cglandloard.main.view.fragment.ChartLineFragment;
import com.dorlania.cglandloard.main.view.fragment.ChartPieFragment;
import com.dorlania.cglandloard.main.view_model.HomeViewModel;
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartView;
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAMoveOverEventMessageModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The statistics pages, opened from the home page and from a building. */
public class ChartTest extends AppTest {
    /**
     * Formatted once per test instance from the clock; the titles, the requests and the picked
     * last year (year - 1) are all built from it.
     */
    private final String year = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
    /**
     * Each test sets this from loginAsLandlord() before its first call(), which sends it as
     * tokenID.
     */
    private String token;

    /** From the home page: the income trend and share of all houses, the period switch and the census drill-down. */
    @Test
    public void statisticsFromHomePage() throws Exception {
        // The login also stores the user in UserSession, so the screens' own requests carry this
        // same token.
        token = loginAsLandlord().getTokenID();
        JsonObject home = call("/chl/landlord/account/query/info", "year", year);
        HomeViewModel homeModel = new HomeViewModel();
        // Gives the view model the first viewDatas entry, as the home page would hold it;
        // openChart() then starts the chart screen, and nextStarted() waits for it.
        homeModel.homeData.setValue(new Gson().fromJson(home, HomeData.class).getViewDatas().get(0));
        homeModel.openChart();
        Intent intent = nextStarted();
        // the home page passes this year, the year picker's first; from last year it offers two years
        String lastYear = String.valueOf(Integer.parseInt(year) - 1);
        // Only the year extra changes: the title below still names this year, while the year
        // picker now starts a year earlier and so offers two years.
        intent.putExtra("year", lastYear);
        ChartActivity activity = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        assertEquals(year + "年所有房屋收益走势图", activity.getSupportActionBar().getTitle().toString());

        // This year's monthly water series, taken straight from the server; the line page must
        // show it unchanged.
        JsonArray water = home.getAsJsonArray("viewDatas").get(0).getAsJsonObject().getAsJsonArray("mainWaterArr");
        // series() returns null until a series of that name exists, so the check waits for the
        // data rather than taking the empty first draw.
        JsonObject line = chart(activity, ChartLineFragment.class, o -> series(o, "水费") != null);
        assertEquals(water, series(line, "水费"));

        // the period dialog: half-year shows the last six months of the same data
        activity.findViewById(R.id.btn_right).performClick();
        // Picks the half-year period in the dialog that btn_right opened.
        dialogView(R.id.half_year).performClick();
        line = chart(activity, ChartLineFragment.class, o -> series(o, "水费").size() == 6);
        // Calendar.MONTH counts from 0, so in October this gives 10 and the last half-year point
        // must be water[9]; in March it gives 3, which is raised to 6, so the window never ends
        // before June.
        int lastMonth = Math.max(Calendar.getInstance().get(Calendar.MONTH) + 1, 6);
        assertEquals(water.get(lastMonth - 1), series(line, "水费").get(5));

        page(activity, 1);
        // Accepts the first options found: the pie is drawn from the year's data the screen
        // already holds, with no request to wait for.
        JsonObject pie = chart(activity, ChartPieFragment.class, o -> true);
        double sum = 0;
        for (JsonElement e : water) {
            sum += e.getAsDouble();
        }
        // The water slice is the sum of the months, e.g. months of 120 and 80 give 200; the 0.01
        // tolerance allows for rounding in the sums.
        assertEquals(sum, slice(series(pie, "收益(元)"), "水费"), 0.01);
        // another year picked on the pie page: the pie redraws from that year's data
        activity.findViewById(R.id.btn_right).performClick();
        dialogView(R.id.choose_year).performClick();
        pickYear(lastYear);
        double lastSum = 0;
        // Last year's water, asked for directly, is added up the same way as this year's.
        for (JsonElement e : call("/chl/landlord/account/query/info", "year", lastYear).getAsJsonArray("viewDatas").get(0).getAsJsonObject().getAsJsonArray("mainWaterArr")) {
            lastSum += e.getAsDouble();
        }
        // lastSum is reassigned inside the loop, so the lambda needs this final copy.
        double expected = lastSum;
        // Waits for the redraw that follows the reply for the picked year.
        chart(activity, ChartPieFragment.class, o -> Math.abs(expected - slice(series(o, "收益(元)"), "水费")) < 0.01);
        assertEquals(lastYear + "年所有房屋收益占比图", activity.getSupportActionBar().getTitle().toString());

        // the rent of all houses, then of the room type 一房一厅 from the type picker
        page(activity, 2);
        assertEquals(year + "年单间租金统计", activity.getSupportActionBar().getTitle().toString());
        // An empty orderId asks for all houses and type 0 for the default room type, matching what
        // the page itself loads.
        JsonArray rent = call("/chl/api/census/rentSurvey", "orderId", "", "type", "0", "year", year).getAsJsonArray("viewData");
        // floats() reads each row's max as a float; JsonArray.equals then compares both sides by
        // value, in order, with the chart's series.
        chart(activity, ChartAARentFragment.class, o -> floats(rent, "max").equals(series(o, "最高租金")));
        activity.findViewById(R.id.btn_right).performClick();
        dialogView(R.id.choose_type).performClick();
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks position 1 of the type list; the page should then ask with type 1, which the
        // request below mirrors.
        types.performItemClick(null, 1, 1);
        JsonArray rent1 = call("/chl/api/census/rentSurvey", "orderId", "", "type", "1", "year", year).getAsJsonArray("viewData");
        chart(activity, ChartAARentFragment.class, o -> floats(rent1, "max").equals(series(o, "最高租金")));
        assertEquals(year + "年一房一厅租金统计", activity.getSupportActionBar().getTitle().toString());

        // the census by province, then a tap on a province shows its cities
        page(activity, 4);
        // An empty province value asks for the counts by province, and each row names its province
        // under peoples.
        JsonArray provinces = call("/chl/api/census/getHouseHoldCount", "orderId", "", "povince", "").getAsJsonArray("viewData");
        JsonObject census = chart(activity, ChartCensusFragment.class, o -> series(o, "人数为").size() > 0);
        assertEquals(names(provinces, "peoples"), pointNames(series(census, "人数为")));
        // The province's place in that list is the point index that the simulated tap reports.
        int tapped = names(provinces, "peoples").indexOf("湖南省");
        View root = fragment(activity, ChartCensusFragment.class).requireView().findViewById(R.id.root);
        // A down event on the root comes before the point callback, as a finger touching the
        // screen would send it.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        AAChartView chartView = root.findViewById(R.id.chart);
        AAMoveOverEventMessageModel point = new AAMoveOverEventMessageModel();
        point.index = tapped;
        ((AAChartView.a) ReflectionHelpers.getField(chartView, "callBack")).a(chartView, point);
        JsonArray cities = call("/chl/api/census/getHouseHoldCount", "orderId", "", "povince", "湖南省").getAsJsonArray("viewData");
        // Ready once the point names are that province's cities, in the server's order.
        census = chart(activity, ChartCensusFragment.class, o -> pointNames(series(o, "人数为")).equals(names(cities, "city")));
        assertEquals("湖南省户籍占比图", activity.getSupportActionBar().getTitle().toString());
        TextView back = activity.findViewById(R.id.census_back);
        // The back label shows only while a province is open; clicking it brings back the province
        // chart and hides the label again.
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        chart(activity, ChartCensusFragment.class, o -> pointNames(series(o, "人数为")).equals(names(provinces, "peoples")));
        assertEquals(View.GONE, back.getVisibility());

        // the weather page of all houses, then of another year picked on it
        page(activity, 8);
        // numbers() reads each entry as a double, so values sent as text still compare equal with
        // the chart's numbers.
        JsonArray wp = call("/chl/api/census/getWeatherAndPowerWater", "orderId", "", "year", year).getAsJsonArray("water");
        chart(activity, ChartAAWaterAndPowerFragment.class, o -> numbers(wp).equals(series(o, "水费")));
        activity.findViewById(R.id.btn_right).performClick();
        dialogView(R.id.choose_year).performClick();
        // Picking last year on this page reloads the weather data for that year, which the request
        // below mirrors.
        pickYear(lastYear);
        JsonArray wpLast = call("/chl/api/census/getWeatherAndPowerWater", "orderId", "", "year", lastYear).getAsJsonArray("water");
        chart(activity, ChartAAWaterAndPowerFragment.class, o -> numbers(wpLast).equals(series(o, "水费")));
        assertEquals(lastYear + "气温变化与水电使用动态关系图", activity.getSupportActionBar().getTitle().toString());
    }

    /** From a building's analyse button: every page asks the server for the building's data; rent by room type and year, vacancy by year. */
    @Test
    public void statisticsOfBuilding() throws Exception {
        token = loginAsLandlord().getTokenID();
        // Building 1001 with its name in the intent; the chart titles then carry that name instead
        // of all houses.
        Intent building = new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class).putExtra("id", "1001").putExtra("name", "阳光公寓");
        HouseDetailActivity detail = Robolectric.buildActivity(HouseDetailActivity.class, building).setup().get();
        RecyclerView rooms = detail.findViewById(R.id.home_list);
        // The room list filling up shows the detail request has come back before the analyse
        // button is used.
        waitFor(() -> rooms.getAdapter().getItemCount() > 0);
        detail.findViewById(R.id.analyse).performClick();
        Intent intent = nextStarted();
        ChartActivity activity = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        assertEquals(year + "年阳光公寓收益走势图", activity.getSupportActionBar().getTitle().toString());

        // the year picker runs from the year the building passed (this year) to now
        page(activity, 2);
        activity.findViewById(R.id.btn_right).performClick();
        dialogView(R.id.choose_year).performClick();
        // The building passed this year, so the picker runs from this year to now and holds this
        // year alone.
        assertArrayEquals(new String[] {year}, firstOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).getDisplayedValues());
        pickYear(year);
        // orderId 1001 limits the rents to the building, type 0 being the default room type.
        JsonArray rent = call("/chl/api/census/rentSurvey", "orderId", "1001", "type", "0", "year", year).getAsJsonArray("viewData");
        chart(activity, ChartAARentFragment.class, o -> floats(rent, "max").equals(series(o, "最高租金")));
        assertEquals(year + "年单间租金统计", activity.getSupportActionBar().getTitle().toString());
        // the type picker lists the building's room types; a pick loads that type's rents
        activity.findViewById(R.id.btn_right).performClick();
        dialogView(R.id.choose_type).performClick();
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The building has three room types; position 2 is the third, and the page then asks with
        // type 2.
        assertEquals(3, types.getCount());
        assertEquals("二房一厅", types.getItemAtPosition(2));
        types.performItemClick(null, 2, 2);
        JsonArray rent2 = call("/chl/api/census/rentSurvey", "orderId", "1001", "type", "2", "year", year).getAsJsonArray("viewData");
        chart(activity, ChartAARentFragment.class, o -> floats(rent2, "max").equals(series(o, "最高租金")));
        assertEquals(year + "年二房一厅租金统计", activity.getSupportActionBar().getTitle().toString());

        page(activity, 3);
        JsonArray vacancy = call("/chl/api/census/vacancyRate", "orderId", "1001", "year", year).getAsJsonArray("viewData");
        // rates() turns each unoccupied share into a percent, as the vacancy series holds it.
        chart(activity, ChartEmptyRoom.class, o -> rates(vacancy).equals(series(o, "空房率")));

        page(activity, 5);
        JsonArray ages = call("/chl/api/census/getAgeCount", "orderId", "1001").getAsJsonArray("viewData");
        // The age, sex and education pages each draw one series of [name, value] points; the names
        // must follow the server rows in order, and the sex chart must have exactly two points.
        chart(activity, ChartAAAgeFragment.class, o -> names(ages, "age").equals(pointNames(o.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("data"))));
        page(activity, 6);
        chart(activity, ChartAASexFragment.class, o -> o.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("data").size() == 2);
        page(activity, 7);
        JsonArray edu = call("/chl/api/census/getUserEdu", "orderId", "1001").getAsJsonArray("viewData");
        chart(activity, ChartAAEducationFragment.class, o -> names(edu, "education").equals(pointNames(o.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("data"))));
        page(activity, 8);
        JsonObject wp = call("/chl/api/census/getWeatherAndPowerWater", "orderId", "1001", "year", year);
        JsonObject wpChart = chart(activity, ChartAAWaterAndPowerFragment.class, o -> series(o, "气温") != null);
        // Only the first temperature is compared, within 0.001.
        assertEquals(wp.getAsJsonArray("tem").get(0).getAsDouble(), series(wpChart, "气温").get(0).getAsDouble(), 0.001);
        page(activity, 9);
        JsonObject floors = call("/chl/api/census/getAvgWaterPower", "orderId", "1001").getAsJsonObject("viewData");
        JsonObject floorChart = chart(activity, ChartAALevelPowerAndWaterFragment.class, o -> true);
        // One x-axis category per entry of the server's floor array, labelled with the floor
        // number, so the first reads 1层.
        assertEquals(floors.getAsJsonArray("floor").size(), floorChart.getAsJsonObject("xAxis").getAsJsonArray("categories").size());
        assertEquals("1层", floorChart.getAsJsonObject("xAxis").getAsJsonArray("categories").get(0).getAsString());
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject call(String path, String... kv) throws Exception {
        // Posts tokenID, then the given key and value pairs; kv needs an even length, since an odd
        // one throws at kv[i + 1].
        FormBody.Builder form = new FormBody.Builder().add("tokenID", token);
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        // A fresh client for each call; the response closes with the try block, and a reply that
        // is not a JSON object throws at getAsJsonObject().
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).post(form.build()).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private void page(ChartActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.chart_viewpager);
        // false jumps straight to the page, with no scroll animation left to run.
        pager.setCurrentItem(index, false);
        // a short drag that lets go on the same page: the pager reports its scroll states as a swipe does
        pager.beginFakeDrag();
        pager.endFakeDrag();
        // Runs the work the page change posted to the main thread before the caller looks at the
        // page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <F extends Fragment> F fragment(ChartActivity activity, Class<F> type) {
        // Returns the first fragment of the type that the activity's manager holds; if the pager
        // has not created it, the test ends with an AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits until the page's chart view holds options that pass the check; returns them as JSON. */
    private JsonObject chart(ChartActivity activity, Class<? extends Fragment> type, Predicate<JsonObject> ready) throws Exception {
        JsonObject options = null;
        // Up to 100 rounds, each running the main looper, then sleeping 100 ms of real time for
        // replies on other threads and 100 ms of Robolectric's clock for delayed posts: about 10 s
        // in all.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AAChartView view = fragment(activity, type).requireView().findViewById(R.id.chart);
            // There are no options until the chart has been set up once.
            if (view.getChartOptions() != null) {
                // Gson turns the options object into a JSON tree, so the checks can read it by
                // field names.
                options = new Gson().toJsonTree(view.getChartOptions()).getAsJsonObject();
                try {
                    // A check on partial options, e.g. size() of a series that is still null,
                    // throws, and that counts as not ready yet.
                    if (ready.test(options)) {
                        return options;
                    }
                } catch (RuntimeException notYet) {
                    // a chart drawn before the data came
                }
            }
            Thread.sleep(100);
            SystemClock.sleep(100);
        }
        // The failure names the last options seen and the latest toast text, to show what the
        // screen last reported.
        throw new AssertionError(type.getSimpleName() + " never showed the data: " + options + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    private static View dialogView(int id) {
        // The dialog shown last; findViewById gives null for an id it does not hold, so callers
        // must have opened the right dialog first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    /** Turns the Bigkoo year picker to the year and taps its submit button. */
    private static void pickYear(String year) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first NumberPicker among the dialog's views is the year wheel.
        NumberPicker wheel = firstOf(picker.getWindow().getDecorView(), NumberPicker.class);
        String[] years = wheel.getDisplayedValues();
        // The loop has no break, so the last entry equal to year sets the index; with no match the
        // wheel stays where it was.
        for (int i = 0; i < years.length; i++) {
            if (years[i].equals(year)) {
                wheel.setValue(i);
            }
        }
        // The wheel's grandparent holds the button bar as its first child, and index 2 of that bar
        // is the submit button.
        ViewGroup bar = (ViewGroup) ((ViewGroup) wheel.getParent().getParent()).getChildAt(0);
        bar.getChildAt(2).performClick();
        // Runs the submit's work on the main thread before the caller checks the page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonArray series(JsonObject options, String name) {
        // Returns the data of the first series whose name matches, or null; a series with no name
        // field throws.
        for (JsonElement s : options.getAsJsonArray("series")) {
            if (name.equals(s.getAsJsonObject().get("name").getAsString())) {
                return s.getAsJsonObject().getAsJsonArray("data");
            }
        }
        return null;
    }

    private static double slice(JsonArray pie, String name) {
        // Pie data is a list of [name, value] pairs; a name that is not there ends the test with
        // an AssertionError.
        for (JsonElement p : pie) {
            if (p.getAsJsonArray().get(0).getAsString().equals(name)) {
                return p.getAsJsonArray().get(1).getAsDouble();
            }
        }
        throw new AssertionError("no slice " + name);
    }

    private static List<String> pointNames(JsonArray data) {
        // The first element of each [name, value] point, kept in order.
        List<String> list = new ArrayList<>();
        for (JsonElement p : data) {
            list.add(p.getAsJsonArray().get(0).getAsString());
        }
        return list;
    }

    private static List<String> names(JsonArray rows, String key) {
        // The key's string from each row, in row order; a row without the key throws.
        List<String> list = new ArrayList<>();
        for (JsonElement r : rows) {
            list.add(r.getAsJsonObject().get(key).getAsString());
        }
        return list;
    }

    private static JsonArray floats(JsonArray rows, String key) {
        JsonArray list = new JsonArray();
        for (JsonElement r : rows) {
            list.add(r.getAsJsonObject().get(key).getAsFloat());
        }
        return list;
    }

    private static JsonArray numbers(JsonArray texts) {
        JsonArray list = new JsonArray();
        for (JsonElement t : texts) {
            // Each entry, whether a number or text holding one, becomes a double.
            list.add(t.getAsDouble());
        }
        return list;
    }

    private static JsonArray rates(JsonArray rows) {
        JsonArray list = new JsonArray();
        for (JsonElement r : rows) {
            // Each unoccupied share times 100, e.g. 0.25 becomes 25.0.
            list.add(r.getAsJsonObject().get("unoccupied").getAsFloat() * 100);
        }
        return list;
    }
}
