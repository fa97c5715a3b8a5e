package com.example.jiajiale.network.bean;

/**
 * Reply of ApiUrl.uploadImage1, which no screen reads.
 */
public class Demo {
}
