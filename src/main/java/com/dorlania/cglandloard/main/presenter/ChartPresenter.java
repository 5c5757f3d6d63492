/*
 * Loads chart data sets from ChartRepository and hands each result to ChartActivity.showBean,
 * along with a string tag that differs per data set. Home data and building room data are not
 * passed on as received. buildHomeChart and buildRoomChart first turn them into an ItemCosts of
 * six parallel series, and both are shown under the tag "line". Each request is bound to the
 * presenter's scope provider and wrapped by the base presenter's subscribe. Most use a
 * DialogStateView, while the home load uses a StateViewHolder and the room load passes no state
 * view.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.BuildingRoomDataBeanX;
import com.dorlania.cglandloard.bean.ChartCensusBean;
import com.dorlania.cglandloard.bean.ChartLevelPowerAndWaterBean;
import com.dorlania.cglandloard.bean.ChartRentBean;
import com.dorlania.cglandloard.bean.ChartUserAgeBean;
import com.dorlania.cglandloard.bean.ChartUserSexBean;
import com.dorlania.cglandloard.bean.ChartWaterAndPowerBean;
import com.dorlania.cglandloard.bean.EduBeans;
import com.dorlania.cglandloard.bean.EmptyRoomData;
import com.dorlania.cglandloard.bean.HomeData;
import com.dorlania.cglandloard.bean.RoomData;
import com.dorlania.cglandloard.main.view.activity.ChartActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.common.ErrorHandlingObserver;
import app.data.holder.ItemCosts;
import app.dialog.DialogStateView;
import app.dialog.StateViewHolder;
import app.repository.ChartRepository;

import java.util.List;

public final class ChartPresenter
    extends BasePresenter<ChartRepository, ChartActivity> {

    public ChartPresenter() {
        setModel(new ChartRepository());
    }

    /**
     * 获取空房数据
     */
    public final void loadEmptyRooms(String orderId, String year) {
        // The dialog-backed loads below share this shape: arguments go to the repository
        // unchanged, and on success the bean is handed unconverted to showBean under its own tag.
        // onError is not overridden, so failures go to ErrorHandlingObserver's handling.
        this.model
            .getEmptyRooms(orderId, year)
            .as(getScopeProvider())
            .subscribe(this.subscribe(new ErrorHandlingObserver<EmptyRoomData>(new DialogStateView()) {
                @Override
                public void onSuccess(EmptyRoomData t) {
                    ChartActivity view = ChartPresenter.this.view;
                    view.showBean(t, "empty");
                }

            }));
    }

    public final void loadHomeData(String year) {
        // The home load shows its state through a StateViewHolder instead of a dialog, and its
        // empty onError means a failed request never reaches showBean.
        this.model.getHomeData(year).as(getScopeProvider()).subscribe(this.subscribe(
            new ErrorHandlingObserver<HomeData>(new StateViewHolder()) {
                @Override
                public void onSuccess( HomeData o) {
                    ChartActivity view = ChartPresenter.this.view;
                    // The view receives an ItemCosts, possibly with no series set, rather than the
                    // HomeData itself.
                    view.showBean(ChartPresenter.this.buildHomeChart(o), "line");
                }

                @Override
                public void onError(Throwable e) {
                }
            }
        ));
    }

    public final void loadLevelPowerAndWater(String orderId) {
        this.model
            .getLevelPowerAndWater(orderId)
            .as(getScopeProvider())
            .subscribe(this.subscribe(new ErrorHandlingObserver<ChartLevelPowerAndWaterBean>(new DialogStateView()) {
                @Override
                public void onSuccess(ChartLevelPowerAndWaterBean t) {
                    ChartActivity view = ChartPresenter.this.view;
                    view.showBean(t, "wpl");
                }

            }));
    }

    /**
     * Builds the cost series from the first entry of the home view data.
     */
    public final ItemCosts buildHomeChart(HomeData data) {
        // Starts empty and is returned unchanged when data, its view list or the first entry's
        // water list is null, so callers never get null back.
        ItemCosts chart = new ItemCosts();
        if (data != null && data.getViewDatas() != null) {
            // Only the first view entry is read; an empty view list makes get(0) throw
            // IndexOutOfBoundsException instead of yielding the empty chart.
            if ((data.getViewDatas().get(0)).getMainWaterArr() != null) {
                List<Double> waterValues = (data.getViewDatas().get(0)).getMainWaterArr();
                // All six arrays take the length of the water list; for example, 12 water values
                // give six arrays of 12 slots each.
                Object[] water = new Object[waterValues.size()];
                Object[] power = new Object[waterValues.size()];
                Object[] rent = new Object[waterValues.size()];
                Object[] gas = new Object[waterValues.size()];
                Object[] garbage = new Object[waterValues.size()];
                Object[] deposit = new Object[waterValues.size()];
                List<Double> countValues = (data.getViewDatas().get(0)).getMainWaterArr();
                int size = countValues.size();

                // Every series is read at the same index, so a non-null list shorter than the
                // water list throws at its first missing index. A null list leaves null in every
                // slot; with 12 water values and a null rent list, rent holds 12 nulls.
                for (int i = 0; i < size; ++i) {
                    List<Double> values;
                    water[i] = (values = (data.getViewDatas().get(0)).getMainWaterArr()) != null ? values.get(i) : null;
                    power[i] = (values = (data.getViewDatas().get(0)).getMainPowerArr()) != null ? values.get(i) : null;
                    rent[i] = (values = (data.getViewDatas().get(0)).getMainRentArr()) != null ? values.get(i) : null;
                    gas[i] = (values = (data.getViewDatas().get(0)).getMainManArr()) != null ? values.get(i) : null;
                    garbage[i] = (values = (data.getViewDatas().get(0)).getMainNetArr()) != null ? values.get(i) : null;
                    // Deposit values come as Float rather than Double but land in the same Object
                    // array layout as the other series.
                    List<Float> depositValues = (data.getViewDatas().get(0)).getDeposit();
                    deposit[i] = depositValues != null ? depositValues.get(i) : null;
                }

                // These setters run only when the water list exists; otherwise none of the six
                // series is set on the returned chart.
                chart.setWater(water);
                chart.setRent(rent);
                chart.setPower(power);
                chart.setGarbage(garbage);
                chart.setGas(gas);
                chart.setDeposit(deposit);
            }

            return chart;
        } else {
            return chart;
        }
    }

    /**
     * Builds the cost series from the first building of the room data.
     */
    public final ItemCosts buildRoomChart(RoomData data) {
        // Returns an empty chart when data, its building list, the first building or that
        // building's man list is null; an empty building list makes get(0) throw instead.
        ItemCosts chart = new ItemCosts();
        if (data != null) {
            if (data.getBuildingRoomData() != null) {
                List<BuildingRoomDataBeanX> roomData = data.getBuildingRoomData();
                if ((roomData != null ? roomData.get(0) : null) != null) {
                    List<BuildingRoomDataBeanX> roomDataList = data.getBuildingRoomData();
                    List<Double> manValues = (roomDataList != null ? roomDataList.get(0) : null).getBuildingInfoManArr();
                    // The man list fixes the length of all six arrays, the role the water list
                    // plays in buildHomeChart.
                    if (manValues != null) {
                        Object[] water = new Object[manValues.size()];
                        Object[] power = new Object[manValues.size()];
                        Object[] rent = new Object[manValues.size()];
                        Object[] gas = new Object[manValues.size()];
                        Object[] garbage = new Object[manValues.size()];
                        Object[] deposit = new Object[manValues.size()];
                        List<Double> countValues = (data.getBuildingRoomData().get(0)).getBuildingInfoManArr();
                        int size = countValues.size();

                        // The same per-index rule as buildHomeChart applies. Every non-null series
                        // must be at least as long as the man list, and a null series fills its
                        // array with nulls.
                        for (int i = 0; i < size; ++i) {
                            List<Double> values;
                            water[i] =
                                (values = (data.getBuildingRoomData().get(0)).getBuildingInfoWaterArr()) != null
                                    ? values.get(i) : null;
                            power[i] =
                                (values = (data.getBuildingRoomData().get(0)).getBuildingInfoPowerArr()) != null
                                    ? values.get(i) : null;
                            rent[i] =
                                (values = (data.getBuildingRoomData().get(0)).getBuildingInfoRentArr()) != null
                                    ? values.get(i) : null;
                            gas[i] =
                                (values = (data.getBuildingRoomData().get(0)).getBuildingInfoManArr()) != null
                                    ? values.get(i) : null;
                            garbage[i] =
                                (values = (data.getBuildingRoomData().get(0)).getBuildingInfoNetArr()) != null
                                    ? values.get(i) : null;
                            deposit[i] =
                                (values = (data.getBuildingRoomData().get(0)).getBuildingInfoMarginArr()) != null
                                    ? values.get(i) : null;
                        }

                        chart.setWater(water);
                        chart.setRent(rent);
                        chart.setPower(power);
                        chart.setGarbage(garbage);
                        chart.setGas(gas);
                        chart.setDeposit(deposit);
                    }
                }
            }

            return chart;
        } else {
            return chart;
        }
    }

    /**
     * 获取楼盘统计
     */
    public final void loadRoomData(String orderId, String year) {
        this.model
            .getRoomData(orderId, year)
            .as(getScopeProvider())
            .subscribe(subscribe(new ErrorHandlingObserver<RoomData>() {
                @Override
                public void onSuccess(RoomData t) {
                    ChartActivity view = ChartPresenter.this.view;
                    // Room data ends up as an ItemCosts under "line", the same tag and object type
                    // that loadHomeData produces.
                    view.showBean(ChartPresenter.this.buildRoomChart(t), "line");
                }

                @Override
                public void onError(Throwable e) {
                }
            }));
    }

    /**
     * 获取学历
     */
    public final void loadEducation(String orderId) {
        this.model.getEdu(orderId).as(getScopeProvider()).subscribe(this.subscribe(new ErrorHandlingObserver<EduBeans>(new DialogStateView()) {
            @Override
            public void onSuccess(EduBeans t) {
                ChartActivity view = ChartPresenter.this.view;
                view.showBean(t, "edu");
            }

        }));
    }

    /**
     * 获取年龄
     */
    public final void loadUserAge(String orderId) {
        this.model.getUserAge(orderId).as(getScopeProvider()).subscribe(this.subscribe(new ErrorHandlingObserver<ChartUserAgeBean>(new DialogStateView()) {
            @Override
            public void onSuccess(ChartUserAgeBean t) {
                ChartActivity view = ChartPresenter.this.view;
                view.showBean(t, "age");
            }

        }));
    }

    /**
     * 获取租金统计
     */
    public final void loadRent(String orderId, String type, String year) {
        // type and year go to the repository next to orderId, and the response is shown under
        // "rent" without conversion.
        this.model
            .getRentChart(orderId, type, year)
            .as(getScopeProvider())
            .subscribe(subscribe(new ErrorHandlingObserver<ChartRentBean>(new DialogStateView()) {
                @Override
                public void onSuccess(ChartRentBean t) {
                    ChartActivity view = ChartPresenter.this.view;
                    view.showBean(t, "rent");
                }

            }));
    }

    /**
     * 获取性别比例
     */
    public final void loadUserSex(String orderId) {
        this.model
            .getUserSex(orderId)
            .as(getScopeProvider())
            .subscribe(subscribe(new ErrorHandlingObserver<ChartUserSexBean>(new DialogStateView()) {
                @Override
                public void onSuccess(ChartUserSexBean t) {
                    ChartActivity view = ChartPresenter.this.view;
                    view.showBean(t, "sex");
                }

            }));
    }

    /**
     * 获取户籍统计
     */
    public final void loadCensus(String orderId, String provice) {
        // provice is forwarded unchanged as the repository's second argument.
        this.model
            .getCensus(orderId, provice)
            .as(getScopeProvider())
            .subscribe(subscribe(new ErrorHandlingObserver<ChartCensusBean>(new DialogStateView()) {
                @Override
                public void onSuccess(ChartCensusBean t) {
                    ChartActivity view = ChartPresenter.this.view;
                    view.showBean(t, "census");
                }

            }));
    }

    /**
     * 水电统计表
     */
    public final void loadWaterAndPower(String orderId, String year) {
        // Tagged "wp", which is separate from the "wpl" tag used by loadLevelPowerAndWater.
        this.model
            .getWaterAndPower(orderId, year)
            .as(getScopeProvider())
            .subscribe(subscribe(new ErrorHandlingObserver<ChartWaterAndPowerBean>(new DialogStateView()) {
                @Override
                public void onSuccess(ChartWaterAndPowerBean t) {
                    ChartActivity view = ChartPresenter.this.view;
                    view.showBean(t, "wp");
                }

            }));
    }
}
