/*
 * Retrofit service interface for the shop backend: each method maps to a PHP script by a relative
 * path and returns an unexecuted Call whose body arrives as a raw String for the caller to parse.
 * Most calls put every argument in the URL query string. Only login and registerUser send the
 * password as a form field in the body, and sendGeneralNotification uploads an image as a
 * multipart part.
 */
package com.bratalor.masand.util;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiEndpoint {

    @GET("get_gallery.php")
    Call<String> getGallery();

    @GET("add-enquiry.php")
    Call<String> addEnquiry(@Query("name") String name, @Query("email") String email, @Query("contact") String contact, @Query("message") String message, @Query("product_name") String product_name, @Query("product_type") String product_type);

    @GET("get_inquiry.php")
    Call<String> getInquiry(@Query("name") String name, @Query("email") String email, @Query("contact") String contact, @Query("message") String message);

    @GET("get_parts.php")
    Call<String> getParts();

    @GET("get_offers.php")
    Call<String> getOffers();

    @GET("get_notification.php")
    Call<String> getNotifications();

    @GET("get_product.php")
    Call<String> getProduct();

    /**
     * The Java parameter named title is sent as the message query parameter.
     */
    @GET("send_notification.php")
    Call<String> sendGeneralNotificationWithoutImage(@Query("message") String title);

    /**
     * Same script as the GET variant, but sent as a multipart POST that carries the image part
     * while the message stays in the query string.
     */
    @Multipart
    @POST("send_notification.php")
    Call<String> sendGeneralNotification(@Query("message") String title, @Part MultipartBody.Part image);

    @GET("forgot.php")
    Call<String> forgotPassword(@Query("email") String email);

    @GET("user_login.php")
    Call<String> userLogin(@Query("name") String name, @Query("mobile") String mobile, @Query("device_id") String device_id);

    @FormUrlEncoded
    @POST("login.php")
    Call<String> login(@Query("username") String mobile, @Field("password") String password);

    /**
     * This is a POST with no body annotation, so every user field, userId included, goes in the
     * query string.
     */
    @POST("update_user.php")
    Call<String> updateUser(@Query("userId") String userId, @Query("name") String name, @Query("mobile") String mobile, @Query("email") String email, @Query("company") String company, @Query("address") String address, @Query("city") String city, @Query("pincode") String pincode, @Query("state") String state);

    @FormUrlEncoded
    @POST("register.php")
    Call<String> registerUser(@Query("name") String name, @Query("mobile") String mobile, @Query("email") String email, @Field("password") String password, @Query("device_id") String device_id, @Query("company") String company, @Query("address") String address, @Query("city") String city, @Query("pincode") String pincode, @Query("state") String state);

    Call<String> sendDeviceId(@Query("deviceid") String deviceid);

}
