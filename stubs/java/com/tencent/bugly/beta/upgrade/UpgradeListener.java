// Stand-in for Bugly's com.tencent.bugly.beta.upgrade.UpgradeListener: told the result of an upgrade check.
package com.tencent.bugly.beta.upgrade;

import com.tencent.bugly.beta.UpgradeInfo;

public interface UpgradeListener {

    void onUpgrade(int ret, UpgradeInfo info, boolean isManual, boolean isSilence);
}
