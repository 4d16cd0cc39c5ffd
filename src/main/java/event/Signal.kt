package event

import face.detection.SingleLiveEvent

/**
 * A one-shot event that carries a count (the screens send 1): a button tap a view model passes on
 * to its fragment. [send] may be called from any thread.
 */
class Signal : SingleLiveEvent<Int>() {

    fun send(value: Int) {
        postValue(value)
    }
}
