// Stand-in for Bugly's com.tencent.bugly.beta.UpgradeInfo: the description of a newer version. The Beta
// stand-in never finds one, so no instance is ever handed out.
package com.tencent.bugly.beta;

public class UpgradeInfo {
}
