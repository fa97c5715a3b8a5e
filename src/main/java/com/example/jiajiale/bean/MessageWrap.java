/*
 * Pairs a Bitmap with an int in an immutable object, created only through getInstance because the
 * constructor is private.
 */
package com.example.jiajiale.bean;

import android.graphics.Bitmap;

public class MessageWrap {

  public final Bitmap message;
  public final int number;

  public static MessageWrap getInstance(Bitmap bitmap, int num){
    return new MessageWrap(bitmap, num);
  }

  private MessageWrap(Bitmap message, int number){
    this.message = message;
    this.number = number;
  }
}
