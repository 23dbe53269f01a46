/*
 * Builds the single Coil ImageLoader on the container's OkHttpClient and Context, with GIF and
 * ImageDecoder decoding, caching regardless of HTTP cache headers and at most 10 parallel bitmap
 * decodes.
 */
package app.di

import android.content.Context
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition

object ImageLoaderDefinition {
    val instance: Definition<ImageLoader> = {
        val client = get<OkHttpClient>()
        val builder = ImageLoader.Builder(get<Context>())
        builder.okHttpClient(client)
        builder.components {
            // Decoder factories are consulted in the order added, so GIF data reaches GifDecoder
            // before ImageDecoderDecoder.
            add(GifDecoder.Factory())
            add(ImageDecoderDecoder.Factory())
        }
        builder.respectCacheHeaders(false)
        builder.bitmapFactoryMaxParallelism(10)
        builder.build()
    }
}
