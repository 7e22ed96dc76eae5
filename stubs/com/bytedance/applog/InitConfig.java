// Stand-in for the AppLog statistics SDK's configuration; not the real SDK.
package com.bytedance.applog;

public class InitConfig {
    public InitConfig(String appId, String channel) {
    }
}
