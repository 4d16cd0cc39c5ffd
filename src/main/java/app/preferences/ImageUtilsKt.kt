/*
 * Loads images with Coil's per-context image loader. Every load* function builds an ImageRequest,
 * gives it a target and optional transformations, and enqueues it, so the result arrives later.
 * fetchDrawable suspends until its request finishes instead. loadBackground and loadGrayscaleImage
 * use their own targets, which apply the drawable themselves, while the other loaders hand the
 * ImageView to Coil. The private decoder factories return an SvgDecoder only for URLs ending in
 * ".svg", and return null otherwise so the loader's other decoders are used.
 */
package app.preferences

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.Options
import coil.target.Target
import coil.transform.RoundedCornersTransformation

/**
 * The filter is set on the drawable that is passed in, and that same instance is returned. A
 * saturation of 0 maps every color to gray.
 */
fun toGrayscale(drawable: Drawable): Drawable {
    val filter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    drawable.colorFilter = filter
    return drawable
}

/**
 * execute suspends until the request finishes. A failed request returns its error drawable, and
 * none is set here, so failures give null just like a thrown exception.
 */
suspend fun fetchDrawable(context: Context, url: String): Drawable? {
    return try {
        val loading = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false) // Disable hardware bitmaps.
            .build()

        val result = context.imageLoader.execute(loading).drawable
        result
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun loadBackground(view: View, imageUrl: String) {
    val context = view.context
    // The drawable becomes the view's background rather than image content.
    val target = object : Target {
        override fun onSuccess(drawable: Drawable) {
            view.background = drawable
        }

        // A failed load leaves the current background as it was.
        override fun onError(drawable: Drawable?) {
        }
    }

    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(target)
        .decoderFactory { result, options, _ -> createSvgDecoder(imageUrl, result, options) }
        .build()

    context.imageLoader.enqueue(imageRequest)
}

/**
 * The ".svg" check is case-sensitive and runs on the whole URL, so "a.svg?v=1" or "A.SVG" do not
 * get the SVG decoder.
 */
private fun createSvgDecoder(imageUrl: String, result: SourceResult, options: Options): Decoder? {
    return if (imageUrl.endsWith(".svg")) {
        return SvgDecoder(result.source, options)
    } else {
        null
    }
}

fun loadGrayscaleImage(imageView: ImageView, imageUrl: String) {
    val context = imageView.context

    val target = object : Target {
        override fun onSuccess(drawable: Drawable) {
            // The drawable goes through toGrayscale before it is shown.
            imageView.setImageDrawable(toGrayscale(drawable))
        }

        // A failure leaves the view's current image in place.
        override fun onError(drawable: Drawable?) {
        }
    }

    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(target)
        .decoderFactory { result, options, _ -> createGrayscaleSvgDecoder(imageUrl, result, options) }
        .build()

    context.imageLoader.enqueue(imageRequest)
}

private fun createGrayscaleSvgDecoder(imageUrl: String, result: SourceResult, options: Options): Decoder? {
    return if (imageUrl.endsWith(".svg")) {
        SvgDecoder(result.source, options)
    } else {
        null
    }
}

/**
 * A resource id needs no SVG decoder override, so Coil picks the decoder itself.
 */
fun loadResourceImage(imageView: ImageView, resId: Int) {
    val context = imageView.context
    val imageRequest = ImageRequest.Builder(context)
        .data(resId)
        .target(imageView)
        .build()
    context.imageLoader.enqueue(imageRequest)
}

fun loadImageWithSvg(imageView: ImageView, imageUrl: String) {
    val context = imageView.context
    val loader = context.imageLoader

    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(imageView)
        .crossfade(true)
        .decoderFactory { result, options, _ ->
            createPlainSvgDecoder(imageUrl, result, options)
        }
        .build()

    loader.enqueue(imageRequest)
}

private fun createPlainSvgDecoder(imageUrl: String, result: SourceResult, options: Options): Decoder? {
    return if (imageUrl.endsWith(".svg")) {
        SvgDecoder(result.source, options)
    } else {
        null
    }
}

fun loadMaskedImage(imageView: ImageView, imageUrl: String, resId: Int) {
    val loader = imageView.context.imageLoader
    val imageRequest = ImageRequest.Builder(imageView.context)
        .data(imageUrl)
        .target(imageView)
        .crossfade(true)
        .decoderFactory { result, options, _ -> createMaskedSvgDecoder(imageUrl, result, options) }
        .transformations(MaskTransformation(imageView.context, resId))
        .build()

    loader.enqueue(imageRequest)
}

private fun createMaskedSvgDecoder(imageUrl: String, result: SourceResult, options: Options): Decoder? {
    return if (imageUrl.endsWith(".svg")) {
        SvgDecoder(result.source, options)
    } else {
        null
    }
}

fun loadBlurredImage(imageView: ImageView, imageUrl: String?) {
    val loader = imageView.context.imageLoader
    val imageRequest = ImageRequest.Builder(imageView.context)
        .data(imageUrl)
        .target(imageView)
        .crossfade(true)
        .decoderFactory { result, options, _ -> createBlurredSvgDecoder(imageUrl, result, options) }
        .transformations(RoundedCornersTransformation(25f))
        .build()

    loader.enqueue(imageRequest)
}

private fun createBlurredSvgDecoder(imageUrl: String?, result: SourceResult, options: Options): Decoder? {
    // The null check is needed because the URL is nullable here, and a null URL never gets the SVG
    // decoder.
    return if (imageUrl != null && imageUrl.endsWith(".svg")) {
        SvgDecoder(result.source, options)
    } else {
        null
    }
}
