// Stand for Lottie's LottieCompositionFactory sync loaders (CompositionLoader) and LottieResult
// (CompositionResult), working through the real Lottie factory, as the fused
// app.delegate.KindDispatcher's network-fetch role parses a download.
package lottie

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import java.io.InputStream
import java.util.zip.ZipInputStream

class CompositionResult(@JvmField val value: LottieComposition?, @JvmField val exception: Throwable?) {
    constructor(result: LottieResult<LottieComposition>) : this(result.value, result.exception)
}

object CompositionLoader {
    @JvmStatic fun fromJsonStream(stream: InputStream, cacheKey: String?): CompositionResult =
        CompositionResult(LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey))

    @JvmStatic fun fromZipStream(context: Context, stream: ZipInputStream, cacheKey: String?): CompositionResult =
        CompositionResult(LottieCompositionFactory.fromZipStreamSync(context, stream, cacheKey))
}
