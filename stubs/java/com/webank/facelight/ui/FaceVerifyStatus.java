// Stand-in for the WeBank face SDK's com.webank.facelight.ui.FaceVerifyStatus (only its Mode is used).
package com.webank.facelight.ui;

public class FaceVerifyStatus {

    /** The kind of liveness check asked for. */
    public enum Mode {
        ACT
    }
}
