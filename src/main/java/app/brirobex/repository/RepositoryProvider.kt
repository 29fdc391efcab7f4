package app.brirobex.repository

/**
 * Gives callers the BriroBexReportRepository without tying them to how it is built.
 */
interface RepositoryProvider {
    fun getRepository(): BriroBexReportRepository
}
