package checklist

/**
 * The server addresses the checklist services are built against, taken from the app's
 * Environment preset (Environment.toSettings()).
 */
data class ChecklistEnvironment(
    val baseUrl: String,
    val webAdminUrl: String,
    val equipmentBaseUrl: String,
    val nomeBaseUrl: String,
    val useHttp1_1: Boolean,
    val isDevelopment: Boolean
)
