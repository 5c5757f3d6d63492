package com.dorlania.cglandloard.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The reply envelope's success rule, which every Retrofit call of the app goes through. */
public class BaseBeanTest {

    @Test
    public void nullResultCountsAsSuccessAndOnlyTrueOtherwise() {
        BaseBean bean = new BaseBean();
        assertTrue(bean.isSuccess());
        bean.setResult("TRUE");
        assertTrue(bean.isSuccess());
        bean.setResult("1");
        assertFalse(bean.isSuccess());
    }
}
