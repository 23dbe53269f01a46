package app.di

import android.content.Context
import l.a0_2
import l.t_2
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition

object ImageLoaderDefinition {
    /**
     * The client is resolved when this runs, and lazyOf only wraps it. Only the two decoders are
     * added; the other lists stay empty.
     */
    val instance: Definition<k.i_2> = {
        val client = get<OkHttpClient>()
        val builder = k.h_2(get<Context>())
        builder.c = lazyOf(client)
        val interceptors = ArrayList<Any>()
        val mappers = ArrayList<Any>()
        val keyers = ArrayList<Any>()
        val fetchers = ArrayList<Any>()
        val decoders = ArrayList<Any>()
        decoders.add(t_2())
        decoders.add(a0_2())
        builder.d_3 = k.c(
            e1.f.e0(interceptors),
            e1.f.e0(mappers),
            e1.f.e0(keyers),
            e1.f.e0(fetchers),
            e1.f.e0(decoders)
        )
        builder.e = y.j.a(builder.e, 0, 27)
        builder.e = y.j.a(builder.e, 10, 23)
        builder.a()
    }
}
