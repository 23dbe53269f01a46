package log

/** Where AdLogger's lines go: a priority of android.util.Log, a tag and the message. */
fun interface LogHandler {
    fun log(priority: Int, tag: String, msg: String)
}
