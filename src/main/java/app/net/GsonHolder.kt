package app.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The Gson of the ad module's request bodies. */
object GsonHolder {
    @JvmField val gson: Gson = Gson()
}

/** The type of a string map, for reading a stored request body back. */
class HashMapTypeToken : TypeToken<java.util.HashMap<String, String>>()
