package com.dorlania.cglandloard;

import com.dorlania.cglandloard.server.LandlordServer;

/** Starts the stand-in landlord server once for all tests and points the app's baseUrl setting at it. */
public final class TestServer {
    private static LandlordServer server;

    public static synchronized LandlordServer get() throws Exception {
        if (server == null) {
            server = LandlordServer.start(0);
            System.setProperty("baseUrl", server.url());
        }
        return server;
    }
}
