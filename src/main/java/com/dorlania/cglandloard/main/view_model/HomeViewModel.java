/*
 * Keeps the home data and a year label as LiveData and turns the home data's series into chart
 * input. buildChartData copies six index-aligned lists of HomeDataBean into arrays and packs them
 * into ItemCosts. openChart builds that data and uses ARouter to open "/app/chart", passing the
 * data, the name "home" and the current year.
 */
package com.dorlania.cglandloard.main.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlania.cglandloard.bean.HomeDataBean;

import app.data.holder.ItemCosts;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

public final class HomeViewModel extends ViewModel {
    public final MutableLiveData<HomeDataBean> homeData = new MutableLiveData<>();
    /**
     * Starts with a fixed label, and nothing in this class changes it.
     */
    public final MutableLiveData<String> year = new MutableLiveData<>("2019年");

    public final MutableLiveData<HomeDataBean> getHomeData() {
        return this.homeData;
    }

    public final MutableLiveData<String> getYear() {
        return this.year;
    }

    /**
     * Walks the indices of the water list and reads the water, power, rent, man, net and deposit
     * values at each index, in that order. Every other list must therefore be at least as long as
     * the water list. A null list or null element throws NullPointerException, and so does an
     * unset homeData. If the water list itself is null, an empty ItemCosts is returned.
     */
    public final ItemCosts buildChartData() {
        Double d;
        HomeDataBean value = this.homeData.getValue();
        ItemCosts itemCosts = new ItemCosts();
        if (value != null) {
            List<Double> mainWaterArr = value.getMainWaterArr();
            if (mainWaterArr != null) {
                // All six arrays take the water list's size. For example, 12 water values give six
                // arrays of 12, and entries past index 11 in longer lists are ignored.
                Object[] waterValues = new Object[mainWaterArr.size()];
                Object[] powerValues = new Object[mainWaterArr.size()];
                Object[] rentValues = new Object[mainWaterArr.size()];
                Object[] manValues = new Object[mainWaterArr.size()];
                Object[] netValues = new Object[mainWaterArr.size()];
                Object[] depositValues = new Object[mainWaterArr.size()];
                List<Double> mainWaterArr2 = value.getMainWaterArr();
                if (mainWaterArr2 != null) {
                    Iterator<Integer> it = CollectionsKt.getIndices(mainWaterArr2).iterator();
                    while (true) {
                        if (it.hasNext()) {
                            int nextInt = ((IntIterator) it).nextInt();
                            List<Double> mainWaterArr3 = value.getMainWaterArr();
                            if (mainWaterArr3 != null) {
                                d = mainWaterArr3.get(nextInt);
                            } else {
                                d = null;
                            }
                            if (d != null) {
                                waterValues[nextInt] = d;
                                List<Double> mainPowerArr = value.getMainPowerArr();
                                if (mainPowerArr != null) {
                                    Double d2 = mainPowerArr.get(nextInt);
                                    if (d2 != null) {
                                        powerValues[nextInt] = d2;
                                        List<Double> mainRentArr = value.getMainRentArr();
                                        if (mainRentArr != null) {
                                            Double d3 = mainRentArr.get(nextInt);
                                            if (d3 != null) {
                                                rentValues[nextInt] = d3;
                                                List<Double> mainManArr = value.getMainManArr();
                                                if (mainManArr != null) {
                                                    Double d4 = mainManArr.get(nextInt);
                                                    if (d4 != null) {
                                                        manValues[nextInt] = d4;
                                                        List<Double> mainNetArr = value.getMainNetArr();
                                                        if (mainNetArr != null) {
                                                            Double d5 = mainNetArr.get(nextInt);
                                                            if (d5 != null) {
                                                                netValues[nextInt] = d5;
                                                                List<Float> deposit = value.getDeposit();
                                                                if (deposit != null) {
                                                                    Float f = deposit.get(nextInt);
                                                                    if (f != null) {
                                                                        // Deposit values stay Float while the others are
                                                                        // Double; the arrays hold them all as Object.
                                                                        depositValues[nextInt] = f;
                                                                    } else {
                                                                        throw new NullPointerException();
                                                                    }
                                                                } else {
                                                                    throw new NullPointerException();
                                                                }
                                                            } else {
                                                                throw new NullPointerException();
                                                            }
                                                        } else {
                                                            throw new NullPointerException();
                                                        }
                                                    } else {
                                                        throw new NullPointerException();
                                                    }
                                                } else {
                                                    throw new NullPointerException();
                                                }
                                            } else {
                                                throw new NullPointerException();
                                            }
                                        } else {
                                            throw new NullPointerException();
                                        }
                                    } else {
                                        throw new NullPointerException();
                                    }
                                } else {
                                    throw new NullPointerException();
                                }
                            } else {
                                throw new NullPointerException();
                            }
                        } else {
                            // The net series is stored with setGarbage and the man series with
                            // setGas.
                            itemCosts.setWater(waterValues);
                            itemCosts.setRent(rentValues);
                            itemCosts.setPower(powerValues);
                            itemCosts.setGarbage(netValues);
                            itemCosts.setGas(manValues);
                            itemCosts.setDeposit(depositValues);
                            return itemCosts;
                        }
                    }
                } else {
                    throw new NullPointerException();
                }
            }
        } else {
            throw new NullPointerException();
        }
        return itemCosts;
    }

    public final void openChart() {
        // Does nothing while homeData is unset, which also keeps buildChartData from throwing on a
        // null value.
        Object value = this.homeData.getValue();
        if (value != null) {
            ItemCosts buildChartData = buildChartData();
            // The year passed on is the device's current year formatted with "yyyy" in the default
            // locale, not the value of the year LiveData.
            String format = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
            ARouter.getInstance().build("/app/chart").withSerializable("data", buildChartData).withSerializable("name", "home").withSerializable("year", format)
                    .navigation();
        }
    }
}
