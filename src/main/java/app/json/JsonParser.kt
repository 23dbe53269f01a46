package app.json

import com.google.gson.Gson
import java.io.Reader

/** Reads a JSON body (an error body's envelope) into a class with Gson. */
object JsonParser {
    private val gson = Gson()

    fun <T> fromJson(reader: Reader, type: Class<T>): T? = gson.fromJson(reader, type)
}
