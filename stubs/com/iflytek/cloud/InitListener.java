// Stand-in for the iFlytek speech SDK's init listener; not the real SDK.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
