/*
 * Forwards to the given app.json.JsonSerializer's request. It has no saver and IdentityFunction as
 * defaults.
 */
package app.result

import app.api.IdentityFunction
import app.user.api.ApiCall
import app.user.api.DataSaver

/** [app.json.JsonSerializer.request] called with the serializer as an argument. */
object JsonSerializer {
    suspend fun execute(
        service: app.json.JsonSerializer,
        call: ApiCall,
        saver: DataSaver? = null,
        mapper: (Any?) -> Any? = IdentityFunction
    ): Any = service.request(call, saver, mapper)
}
