/*
 * Stand-in for the shop's PHP backend, which can't be had here: a small HTTP server that serves every
 * ApiService endpoint from its own store. The store is seeded from shop-data.json beside this file and
 * every answer is computed from it; a refusal answers {"status":"error","message":…}.
 * Run it alone with `ShopServer.main [port]`; the app reaches it through the setting shop.baseUrl.
 */
package shop

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MultipartReader
import okio.buffer
import okio.source

class ShopServer(port: Int = 0, private val dataFile: File = File(System.getProperty("shop.data", "stubs/shop/shop-data.json"))) {

    private class Refused(message: String) : Exception(message)

    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private lateinit var store: JsonObject
    val url get() = "http://127.0.0.1:${http.address.port}/"

    init {
        reset()
        http.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
    }

    /** Puts the store back to the seed data, or to another seed file. */
    fun reset(seed: File = dataFile) = synchronized(this) {
        store = JsonParser.parseString(seed.readText()).asJsonObject
    }

    fun start(): ShopServer = apply { http.start() }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val query = parseForm(exchange.requestURI.rawQuery)
        val (code, answer) = try {
            200 to route(exchange.requestURI.path.trimStart('/'), query, exchange)
        } catch (e: Refused) {
            // A lookup that finds nothing fails; a refused action answers its reason
            (if (exchange.requestMethod == "GET") 404 else 200) to error(e.message!!)
        } catch (e: Exception) {
            400 to error("Bad request: ${e.message}")
        }
        val bytes = Gson().toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(path: String, query: Map<String, String>, exchange: HttpExchange): JsonElement = when (path) {
        "get_categories.php" -> store["categories"]
        "get_banners.php" -> store["banners"]
        "get_products.php" -> products(query["category_id"]?.toInt(), query["q"])
        "get_product_details.php" -> product(query.getValue("id").toInt())
        "get_search_hints.php" -> JsonArray().apply {
            val q = query.getValue("q").lowercase()
            list("products").map { it.str("name") }.filter { it.lowercase().contains(q) }.take(8).forEach { add(it) }
        }
        "get_full_profile.php" -> userByUid(query.getValue("user_id"))
        "get_user_orders.php" -> JsonArray().apply {
            val userId = query.getValue("user_id").toInt()
            list("orders").filter { it.int("user_id") == userId }.sortedByDescending { it.int("id") }.forEach { add(it) }
        }
        "get_product_comments.php" -> JsonArray().apply {
            val productId = query.getValue("product_id").toInt()
            list("comments").filter { it.int("product_id") == productId }.sortedByDescending { it.int("id") }.forEach { add(it) }
        }
        "check_update.php" -> store["update"]
        "place_order.php" -> placeOrder(body(exchange))
        "cancel_order.php" -> cancelOrder(body(exchange))
        "add_address.php" -> addAddress(body(exchange))
        "update_address.php" -> updateAddress(body(exchange))
        "delete_address.php" -> deleteAddress(body(exchange))
        "add_comment.php" -> addComment(body(exchange))
        "delete_comment.php" -> deleteComment(body(exchange))
        "update_profile.php" -> updateProfile(exchange)
        else -> throw Refused("No such endpoint: $path")
    }

    // q matches a product's name, description or category name; both filters apply together
    private fun products(categoryId: Int?, q: String?): JsonArray {
        val categories = list("categories").associate { it.int("id") to it.str("name") }
        val words = q?.trim()?.lowercase().orEmpty()
        return JsonArray().apply {
            list("products").filter { p ->
                (categoryId == null || p.int("category_id") == categoryId) &&
                    (words.isEmpty() || listOf(p.str("name"), p.str("description"), categories[p.int("category_id")].orEmpty())
                        .any { it.lowercase().contains(words) })
            }.forEach { add(it) }
        }
    }

    private fun product(id: Int) = list("products").find { it.int("id") == id } ?: throw Refused("Product not found")

    private fun userByUid(uid: String) = list("users").find { it.str("google_id") == uid } ?: throw Refused("User not found")

    private fun userById(id: Int) = list("users").find { it.int("id") == id } ?: throw Refused("User not found")

    private fun placeOrder(body: JsonObject): JsonObject {
        val user = userByUid(body.str("userId"))
        // Each ordered item: its product as the store has it, and the quantity asked for
        val items = body.getAsJsonArray("items").map { product(it.int("product_id")) to it.int("quantity") }
        val addressId = body["addressId"]?.takeUnless { it.isJsonNull }?.asInt
        if (addresses(user).none { it.int("id") == addressId }) throw Refused("Please choose one of your addresses")
        if (items.any { (_, quantity) -> quantity < 1 }) throw Refused("Quantity must be at least 1")
        val order = JsonObject().apply {
            addProperty("id", nextId("orders"))
            addProperty("user_id", user.int("id"))
            addProperty("address_id", addressId)
            addProperty("status", "pending")
            addProperty("total_amount", body["totalAmount"].asDouble)
            addProperty("created_at", now())
            add("items", JsonArray().apply {
                items.forEach { (product, quantity) ->
                    add(JsonObject().apply {
                        addProperty("product_id", product.int("id"))
                        addProperty("name", product.str("name"))
                        addProperty("quantity", quantity)
                        addProperty("price_at_purchase", product["price"].asDouble)
                        add("image_url", product["image_url"])
                    })
                }
            })
        }
        store.getAsJsonArray("orders").add(order)
        return success("Order placed").apply { addProperty("order_id", order.int("id")) }
    }

    private fun cancelOrder(body: JsonObject): JsonObject {
        val order = list("orders").find { it.int("id") == body.int("order_id") } ?: throw Refused("Order not found")
        if (order.str("status") != "pending") throw Refused("Only a pending order can be cancelled")
        order.addProperty("status", "cancelled")
        order.addProperty("cancel_reason", body.str("reason"))
        return success("Order cancelled")
    }

    private fun addresses(user: JsonObject): JsonArray = user.getAsJsonArray("addresses")

    private fun addressOwner(addressId: Int) =
        list("users").find { u -> addresses(u).any { it.int("id") == addressId } } ?: throw Refused("Address not found")

    // One address of a user is primary: the chosen one, else the first
    private fun keepOnePrimary(user: JsonObject, primaryId: Int?) {
        val all = addresses(user).map { it.asJsonObject }
        val chosen = primaryId ?: all.find { it.int("is_primary") == 1 }?.int("id") ?: all.firstOrNull()?.int("id")
        all.forEach { it.addProperty("is_primary", if (it.int("id") == chosen) 1 else 0) }
    }

    private fun addAddress(body: JsonObject): JsonObject {
        val user = userByUid(body.str("user_id"))
        val address = JsonObject().apply {
            addProperty("id", list("users").flatMap { addresses(it).map { a -> a.int("id") } }.maxOrNull()?.plus(1) ?: 1)
            addProperty("tag", body.str("tag"))
            addProperty("details", body.str("details"))
            addProperty("is_primary", 0)
        }
        addresses(user).add(address)
        keepOnePrimary(user, address.int("id").takeIf { body.str("is_primary") == "1" })
        return success("Address added").apply { addProperty("id", address.int("id")) }
    }

    private fun updateAddress(body: JsonObject): JsonObject {
        val id = body.int("address_id")
        val user = addressOwner(id)
        val address = addresses(user).first { it.int("id") == id }.asJsonObject
        address.addProperty("tag", body.str("tag"))
        address.addProperty("details", body.str("details"))
        if (body.str("is_primary") == "1") keepOnePrimary(user, id) else {
            address.addProperty("is_primary", 0)
            keepOnePrimary(user, null)
        }
        return success("Address updated")
    }

    private fun deleteAddress(body: JsonObject): JsonObject {
        val id = body.int("address_id")
        val user = addressOwner(id)
        addresses(user).removeAll { it.int("id") == id }
        keepOnePrimary(user, null)
        return success("Address deleted")
    }

    private fun addComment(body: JsonObject): JsonObject {
        val user = userById(body.int("user_id"))
        val productId = product(body.int("product_id")).int("id")
        val rating = body.int("rating")
        if (rating !in 1..5) throw Refused("Rating must be between 1 and 5")
        store.getAsJsonArray("comments").add(JsonObject().apply {
            addProperty("id", nextId("comments"))
            addProperty("product_id", productId)
            addProperty("user_id", user.int("id"))
            addProperty("rating", rating)
            addProperty("feedback", body.str("feedback"))
            addProperty("user_name", user.str("name"))
            add("user_profile_pic", user["profile_pic"])
            addProperty("created_at", now())
        })
        return success("Review added")
    }

    private fun deleteComment(body: JsonObject): JsonObject {
        val comments = store.getAsJsonArray("comments")
        val comment = comments.find { it.int("id") == body.int("comment_id") } ?: throw Refused("Review not found")
        if (comment.int("user_id") != body.int("user_id")) throw Refused("You can delete only your own review")
        comments.remove(comment)
        return success("Review deleted")
    }

    private fun updateProfile(exchange: HttpExchange): JsonObject {
        val boundary = exchange.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')
        val fields = mutableMapOf<String, String>()
        var image: ByteArray? = null
        MultipartReader(exchange.requestBody.source().buffer(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = part.headers["Content-Disposition"].orEmpty().substringAfter("name=\"").substringBefore('"')
                if (name == "profile_image") image = part.body.readByteArray() else fields[name] = part.body.readUtf8()
            }
        }
        val user = userByUid(fields["uid"] ?: throw Refused("Missing uid"))
        if (fields["name"].isNullOrBlank()) throw Refused("Name is required")
        listOf("name", "phone", "dob", "anniversary").forEach { key -> fields[key]?.let { user.addProperty(key, it) } }
        image?.let {
            // The upload is kept by name only: the stand-in serves no images
            user.addProperty("profile_pic", "uploads/profile_${user.int("id")}_${it.size}.jpg")
        }
        return success("Profile updated")
    }

    private fun body(exchange: HttpExchange) =
        JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject

    private fun list(name: String): List<JsonObject> = store.getAsJsonArray(name).map { it.asJsonObject }

    private fun nextId(name: String) = (list(name).maxOfOrNull { it.int("id") } ?: 0) + 1

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun success(message: String) = JsonObject().apply {
        addProperty("status", "success")
        addProperty("message", message)
    }

    private fun error(message: String) = JsonObject().apply {
        addProperty("status", "error")
        addProperty("message", message)
    }

    private fun parseForm(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private fun JsonElement.str(key: String): String = asJsonObject[key]?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    private fun JsonElement.int(key: String): Int = asJsonObject[key].asInt

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ShopServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("Shop server on ${server.url}")
        }
    }
}
