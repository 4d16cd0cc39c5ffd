package app.fetch

import coil.request.Options

/**
 * Turns one kind of image data into what the image loader reads, or null when the data is not
 * of the kind the fetcher handles (FileUriFetcher gives a File, ResourceUriFetcher a
 * numeric-id resource Uri).
 */
interface DataFetcher<T : Any> {
    fun fetch(data: T, options: Options): Any?
}
