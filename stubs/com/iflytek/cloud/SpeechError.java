// Stand-in for the iFlytek speech SDK's error (the stand-in never reports one); not the real SDK.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
