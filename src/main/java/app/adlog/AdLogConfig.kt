package app.adlog

/** Whether the GDT adapter's Logger writes; set from the adapter's "load_can_log" extra. */
object AdLogConfig {
    @JvmField
    var canLog = false
}
