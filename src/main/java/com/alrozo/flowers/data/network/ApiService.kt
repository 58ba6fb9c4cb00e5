/*
 * Declares the Retrofit interface for the PHP backend, with one script per method. Each method is
 * a suspend function, so it must be called from a coroutine. It returns the parsed model, or
 * throws when the request or the parsing fails. Reads use GET with query parameters. Writes use
 * POST with a body and return ApiResponse.
 */
package com.alrozo.flowers.data.network

import com.alrozo.flowers.data.model.Category
import com.alrozo.flowers.data.model.Order
import com.alrozo.flowers.data.model.Product
import com.alrozo.flowers.data.model.UserProfile
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface ApiService {
    @GET("get_categories.php")
    suspend fun getCategories(): List<Category>

    /**
     * Retrofit leaves out null query parameters, so getProducts() fetches everything. For example,
     * categoryId=3 with query=null sends only category_id=3.
     */
    @GET("get_products.php")
    suspend fun getProducts(
        @Query("category_id") categoryId: Int? = null,
        @Query("q") query: String? = null
    ): List<Product>

    @GET("get_product_details.php")
    suspend fun getProductDetails(@Query("id") productId: Int): Product

    @GET("get_search_hints.php")
    suspend fun getSearchHints(@Query("q") query: String): List<String>

    @GET("get_banners.php")
    suspend fun getBanners(): List<Banner>

    @POST("place_order.php")
    suspend fun placeOrder(@Body orderData: OrderRequest): OrderResponse

    /**
     * This takes the numeric internal user id, while getFullProfile takes a String id.
     */
    @GET("get_user_orders.php")
    suspend fun getUserOrders(@Query("user_id") internalUserId: Int): List<Order>

    @GET("get_full_profile.php")
    suspend fun getFullProfile(@Query("user_id") userId: String): UserProfile

    /**
     * Each text field must be wrapped as a RequestBody. JvmSuppressWildcards keeps the map type
     * exact for Retrofit. With a null profilePic, no file part is sent.
     */
    @Multipart
    @POST("update_profile.php")
    suspend fun updateProfile(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part profilePic: MultipartBody.Part? = null
    ): ApiResponse

    @POST("cancel_order.php")
    suspend fun cancelOrder(@Body body: Map<String, String>): ApiResponse

    @POST("add_address.php")
    suspend fun addAddress(@Body addressData: Map<String, String>): ApiResponse

    @POST("update_address.php")
    suspend fun updateAddress(@Body addressData: Map<String, String>): ApiResponse

    @POST("delete_address.php")
    suspend fun deleteAddress(@Body body: Map<String, Int>): ApiResponse

    @POST("add_comment.php")
    suspend fun addComment(@Body commentData: CommentRequest): ApiResponse

    @POST("delete_comment.php")
    suspend fun deleteComment(@Body body: Map<String, Int>): ApiResponse

    @GET("get_product_comments.php")
    suspend fun getProductComments(@Query("product_id") productId: Int): List<Comment>

    @GET("check_update.php")
    suspend fun checkUpdate(): UpdateResponse
}
