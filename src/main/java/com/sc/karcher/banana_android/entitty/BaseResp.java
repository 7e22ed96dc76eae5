package com.sc.karcher.banana_android.entitty;

/**
 * The same bare {code, msg} result, under the name the comment like and the reward use.
 */
public class BaseResp extends GeneralPurposeData {
}
