package net.openid.appauth

/**
 * Where and as whom the sign-in runs: the authorization and token endpoints, the client id, the
 * uri the browser returns to, and extra query parameters for the authorization request.
 */
class CarroSsoConfig(
    var authorizationEndpointUri: String?,
    var tokenEndpointUri: String?,
    var clientId: String?,
    var redirectUri: String?,
    var additionalParameters: Map<String, String> = emptyMap()
)
