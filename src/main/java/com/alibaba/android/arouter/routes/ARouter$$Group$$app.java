/*
 * Registers 22 activity routes in group app. loadInto puts each path into the given map with a
 * RouteMeta that names the activity class the path opens. Every entry is an ACTIVITY route with
 * group "app", a null parameter map and the same last two numbers, so the routes differ only in
 * path and class. The keys are whole paths, so /app/contract and /app/contract/view are unrelated
 * entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorlania.cglandloard.main.view.activity.BalanceActivity;
import com.dorlania.cglandloard.main.view.activity.BillHistoryActivity;
import com.dorlania.cglandloard.main.view.activity.CGAboutUsActivity;
import com.dorlania.cglandloard.main.view.activity.CGContractActivity;
import com.dorlania.cglandloard.main.view.activity.CGRoomContractActivity;
import com.dorlania.cglandloard.main.view.activity.CGSettingActivity;
import com.dorlania.cglandloard.main.view.activity.ChartActivity;
import com.dorlania.cglandloard.main.view.activity.FeedBackActivity;
import com.dorlania.cglandloard.main.view.activity.FirstSetPasswordActivity;
import com.dorlania.cglandloard.main.view.activity.GetHistoryActivity;
import com.dorlania.cglandloard.main.view.activity.HouseDetailActivity;
import com.dorlania.cglandloard.main.view.activity.HouseDetailMoreActivity;
import com.dorlania.cglandloard.main.view.activity.ItemContractActivity;
import com.dorlania.cglandloard.main.view.activity.LoginActivity;
import com.dorlania.cglandloard.main.view.activity.MainActivity;
import com.dorlania.cglandloard.main.view.activity.NewNotGetActivity;
import com.dorlania.cglandloard.main.view.activity.NoticeHistoryActivity;
import com.dorlania.cglandloard.main.view.activity.ResetPasswordActivity;
import com.dorlania.cglandloard.main.view.activity.ResetWithdrawPasswordActivity;
import com.dorlania.cglandloard.main.view.activity.RoomManActivity;
import com.dorlania.cglandloard.main.view.activity.SendCodeActivity;
import com.dorlania.cglandloard.main.view.activity.WebActivity;
import java.util.Map;

/**
 * The routes of group "app", as ARouter's route processor writes them from the @Route annotations.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Fills atlas in place and returns nothing. A path already in the map is replaced by the put,
   * and the order of the puts has no effect on lookups.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key is repeated as the third argument, and the group argument matches the first path
    // segment, so changing a path means changing both copies.
    atlas.put("/app/about", RouteMeta.build(RouteType.ACTIVITY, CGAboutUsActivity.class, "/app/about", "app", null, -1, -2147483648));
    // Path names and class names often differ: /app/action opens HouseDetailMoreActivity, while
    // /app/detail opens HouseDetailActivity.
    atlas.put("/app/action", RouteMeta.build(RouteType.ACTIVITY, HouseDetailMoreActivity.class, "/app/action", "app", null, -1, -2147483648));
    atlas.put("/app/balance", RouteMeta.build(RouteType.ACTIVITY, BalanceActivity.class, "/app/balance", "app", null, -1, -2147483648));
    atlas.put("/app/bill", RouteMeta.build(RouteType.ACTIVITY, BillHistoryActivity.class, "/app/bill", "app", null, -1, -2147483648));
    atlas.put("/app/chart", RouteMeta.build(RouteType.ACTIVITY, ChartActivity.class, "/app/chart", "app", null, -1, -2147483648));
    atlas.put("/app/code", RouteMeta.build(RouteType.ACTIVITY, SendCodeActivity.class, "/app/code", "app", null, -1, -2147483648));
    // /app/collection opens NewNotGetActivity; searching this file by class name finds the path
    // that opens a given screen.
    atlas.put("/app/collection", RouteMeta.build(RouteType.ACTIVITY, NewNotGetActivity.class, "/app/collection", "app", null, -1, -2147483648));
    // /app/contract and /app/contract/view are separate keys, for ItemContractActivity and
    // CGRoomContractActivity; /app/sign opens CGContractActivity.
    atlas.put("/app/contract", RouteMeta.build(RouteType.ACTIVITY, ItemContractActivity.class, "/app/contract", "app", null, -1, -2147483648));
    atlas.put("/app/contract/view", RouteMeta.build(RouteType.ACTIVITY, CGRoomContractActivity.class, "/app/contract/view", "app", null, -1, -2147483648));
    atlas.put("/app/detail", RouteMeta.build(RouteType.ACTIVITY, HouseDetailActivity.class, "/app/detail", "app", null, -1, -2147483648));
    atlas.put("/app/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/app/feedback", "app", null, -1, -2147483648));
    atlas.put("/app/history", RouteMeta.build(RouteType.ACTIVITY, NoticeHistoryActivity.class, "/app/history", "app", null, -1, -2147483648));
    // /app/incoming opens GetHistoryActivity, while /app/history opens NoticeHistoryActivity and
    // /app/bill opens BillHistoryActivity.
    atlas.put("/app/incoming", RouteMeta.build(RouteType.ACTIVITY, GetHistoryActivity.class, "/app/incoming", "app", null, -1, -2147483648));
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", null, -1, -2147483648));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    // There are three password routes: /app/password opens FirstSetPasswordActivity,
    // /app/password/reset opens ResetPasswordActivity, and /app/payPassword/reset opens
    // ResetWithdrawPasswordActivity.
    atlas.put("/app/password", RouteMeta.build(RouteType.ACTIVITY, FirstSetPasswordActivity.class, "/app/password", "app", null, -1, -2147483648));
    atlas.put("/app/password/reset", RouteMeta.build(RouteType.ACTIVITY, ResetPasswordActivity.class, "/app/password/reset", "app", null, -1, -2147483648));
    atlas.put("/app/payPassword/reset", RouteMeta.build(RouteType.ACTIVITY, ResetWithdrawPasswordActivity.class, "/app/payPassword/reset", "app", null, -1, -2147483648));
    // /app/person opens RoomManActivity.
    atlas.put("/app/person", RouteMeta.build(RouteType.ACTIVITY, RoomManActivity.class, "/app/person", "app", null, -1, -2147483648));
    atlas.put("/app/setting", RouteMeta.build(RouteType.ACTIVITY, CGSettingActivity.class, "/app/setting", "app", null, -1, -2147483648));
    atlas.put("/app/sign", RouteMeta.build(RouteType.ACTIVITY, CGContractActivity.class, "/app/sign", "app", null, -1, -2147483648));
    atlas.put("/app/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/web", "app", null, -1, -2147483648));
  }
}
