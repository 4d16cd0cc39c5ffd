package network

/**
 * Where an API call stands.
 */
enum class ApiResultState {
    LOADING,
    SUCCESS,
    ERROR
}
