/*
 * Shared constants: a day-month-year date pattern and the backend base URL.
 */
package com.bratalor.masand.app;

public class AppConstants {

    public static final String DMY = "dd MMM yyyy";

    public static final String BASE_URL = "http://shop.example/mobile_app/";
}
