/*
 * Each constant pairs a socket host with its key, one constant per deployment environment.
 */
package sg.talbenia.base.utils

enum class ENV_SOCEKT(val host: String, val socket_key: String) {
    ENV_SOCKET_STAGING_DX("staging-socket.example", "whatever"),
    ENV_SOCKET_EKS_QA("qa-socket.example", "whatever"),
    ENV_SOCKET_EKS_QA2("qa2-socket.example", "whatever"),
    ENV_SOCKET_PRODUCTION("socket.example", "SOCKET_KEY_PLACEHOLDER")
}
