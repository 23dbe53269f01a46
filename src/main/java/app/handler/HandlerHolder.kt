package app.handler

import android.os.Handler

/** An owner of a Handler whose pending callbacks SwitchDispatcher case 21 removes. */
interface HandlerHolder {
    val handler: Handler
}
