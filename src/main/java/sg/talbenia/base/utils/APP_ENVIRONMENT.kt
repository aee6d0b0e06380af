/*
 * Enumerates deployment environments, each carrying a name, two API base hosts, a comparison-page
 * URL and an ENV_SOCEKT entry.
 */
package sg.talbenia.base.utils

/**
 * Every property but v1_host is var, so reassigning one changes it for the whole process, because
 * each enum entry is a single shared instance.
 */
enum class APP_ENVIRONMENT(
    var envName: String,
    val v1_host: String,
    var v2_host: String,
    var d2c_host: String,
    var socketHost: ENV_SOCEKT
) {

    ENV_STAGING_DX(
        "staging-netsuite",
        "https://api-dx.staging.example",
        "https://api-dx.staging.example",
        "https://d2c-my.staging.example/my/en/insurance/comparison/AUTO",
        ENV_SOCEKT.ENV_SOCKET_STAGING_DX
    ),

    ENV_STAGING_CX(
        "staging-cx",
        "https://api-cx.staging.example",
        "https://api-cx.staging.example",
        "https://insurance-pre.partner.example/comparison/AUTO",
        ENV_SOCEKT.ENV_SOCKET_STAGING_DX
    ),

    ENV_EKS_QA(
        "eks_qa",
        "https://api-qa.dev.example",
        "https://api-qa.dev.example",
        "https://d2c-my.staging.example/my/en/insurance/comparison/AUTO",
        ENV_SOCEKT.ENV_SOCKET_EKS_QA
    ),

    ENV_EKS_QA2(
        "eks_qa2",
        "https://api-qa2.dev.example",
        "https://api-qa2.dev.example",
        "https://d2c-my.staging.example/my/en/insurance/comparison/AUTO",
        ENV_SOCEKT.ENV_SOCKET_EKS_QA2
    ),

    /**
     * Production is the only entry whose v2_host differs from its v1_host; the other entries point
     * both at the same API host.
     */
    ENV_PRODUCTION(
        "production",
        "https://api.production.example",
        "https://auction-api.production.example",
        "https://www.production.example/my/en/insurance/comparison/AUTO",
        ENV_SOCEKT.ENV_SOCKET_PRODUCTION
    )
}
