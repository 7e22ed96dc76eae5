/*
 * String codes for reader gender and for content type, fiction "1" and comic "2".
 */
package com.sc.karcher.banana_android;

public class GlobalConstant {

  /** 男生 */
  public static final String GENDER_BOY = "1";
  /** 女生 */
  public static final String GENDER_GIRL = "2";
  /** 小说 */
  public static final String FICTION_TYPE = "1";
  /** 漫画 */
  public static final String COMIC_TYPE = "2";
}
