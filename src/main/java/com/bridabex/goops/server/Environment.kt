/*
 * Describes one server setup: the base URLs for the zy, web admin, nome, checklist portal and
 * equipment services, plus an HTTP/1.1 switch. Because the constructor is private, instances come
 * only from the preset factories in the companion. resolvePreset maps an instance back to a newly
 * built preset by its id, reading the saved PREFS_SERVER_ENVIRONMENT value when id is null. Each
 * preset picks its checklist portal URL from the login and brand flags read at the moment it is
 * built, so a later sign-in needs a rebuilt Environment. toSettings and toInventoryEnvironment
 * copy subsets of the fields into the types other modules take.
 */
package com.bridabex.goops.server

import checklist.ChecklistEnvironment
import com.bridabex.goops.subventory.SubWayApplication
import environment.ServerEnvironment
import app.inventory.network.InventoryEnvironment
import com.google.gson.annotations.SerializedName
import app.preferences.AppPreferences
import app.prepping.EnvironmentMigrator
import app.util4.BrandFlags
import app.util4.TerminalPrefs

data class Environment private constructor(@SerializedName("id") val id: String?,
                  @SerializedName("name") val name: String,
                  @SerializedName("zyBaseUrl") val zyBaseUrl: String,
                  @SerializedName("zyWebAdminBaseUrl") val zyWebAdminBaseUrl: String,
                  @SerializedName("nomeBaseUrl") val nomeBaseUrl: String,
                  @SerializedName("nomeLoginUri") val nomeLoginUri: String,
                  @SerializedName("checklistPortalBaseUrl") val checklistPortalBaseUrl: String,
                  @SerializedName("equipmentBaseUrl") val equipmentBaseUrl: String,
                  @SerializedName("useHttp1_1") val useHttp1_1: Boolean) {

    // Picks the preset named in the saved server setting, or the build default
    private fun loadSavedEnvironment(): Environment {
        val savedEnv = TerminalPrefs.get2(SubWayApplication.getAppContext())
                .getString("PREFS_SERVER_ENVIRONMENT", "")
        if (savedEnv.isEmpty()) {
            return EnvironmentMigrator.buildEnvironment
        }

        // Matching is by substring in this order, so the first name found wins: a saved value of
        // "STAGING_EU" yields createStaging, and a value containing no preset name falls back to
        // the build default.
        return when {
            savedEnv.contains("DEVELOPMENT") -> createDevelopment()
            savedEnv.contains("STAGING") -> createStaging()
            savedEnv.contains("UNIFIED") -> createUnified()
            savedEnv.contains("INITIALIZATION") -> createInitialization()
            savedEnv.contains("PRODUCTION") -> createProduction()
            else -> EnvironmentMigrator.buildEnvironment
        }
    }

    /**
     * Each listed id builds a fresh preset instead of returning this instance. "CUSTOM" or any
     * other unlisted id keeps only this zyBaseUrl and takes everything else from
     * createDevelopment.
     */
    fun resolvePreset(): Environment {
        return when (id) {
            null -> loadSavedEnvironment()
            "PRODUCTION" -> createProduction()
            "STAGING" -> createStaging()
            "INITIALIZATION" -> createInitialization()
            "UNIFIED" -> createUnified()
            "DEVELOPMENT" -> createDevelopment()
            else -> createCustom(zyBaseUrl)
        }
    }

    fun toSettings(): ChecklistEnvironment {
        // The last argument is true only for the DEVELOPMENT id, so a custom environment passes
        // false even though it is built from development values.
        return ChecklistEnvironment(zyBaseUrl, zyWebAdminBaseUrl, equipmentBaseUrl, nomeBaseUrl, useHttp1_1, id == "DEVELOPMENT")
    }

    internal fun toInventoryEnvironment(): InventoryEnvironment {
        // Only the zy and nome base URLs and the HTTP/1.1 switch reach the inventory module.
        return InventoryEnvironment(zyBaseUrl, nomeBaseUrl, useHttp1_1)
    }

    /**
     * Each factory call constructs a new Environment and re-reads ServerEnvironment and the flags,
     * because isNomeFlow is a getter evaluated on every access; nothing here is cached.
     */
    companion object EnvironmentPresets {

        // Decides whether the checklist portal URLs are used instead of the web admin URL
        private val isNomeFlow: Boolean get() = BrandFlags.isUserLoggedIn() || (!AppPreferences.get(SubWayApplication.getAppContext()).isSignedOn && SubWayApplication.getSessionFlag())

        /**
         * Keeps the given zy base URL and takes every other service URL and the HTTP/1.1 switch
         * from a freshly built development preset.
         */
        fun createCustom(zyBaseUrl: String): Environment {
            return Environment("CUSTOM",
                    "Custom",
                    zyBaseUrl,
                    createDevelopment().zyWebAdminBaseUrl,
                    createDevelopment().nomeBaseUrl,
                    createDevelopment().nomeLoginUri,
                    if (isNomeFlow) {
                        // In the nome flow, the Accuops brand flag selects between two portal
                        // URLs; outside it, the web admin URL also serves as the checklist portal
                        // URL.
                        if (BrandFlags.isAccuopsEnabled) {
                            "https://portal-dev-a.example/checklist/ops/list/"
                        } else {
                            "https://portal-dev-b.example/checklist/ops/list/"
                        }
                    } else {
                        "https://dev-admin.example/"
                    },
                    createDevelopment().equipmentBaseUrl,
                    createDevelopment().useHttp1_1)
        }

        fun createDevelopment(): Environment {
            // The zy and nome hostnames come from ServerEnvironment.dev, while the admin,
            // checklist and equipment URLs are literals.
            val serverEnvironment = ServerEnvironment.dev
            return Environment("DEVELOPMENT",
                    "Development",
                    serverEnvironment.zyHostname,
                    "https://dev-admin.example/",
                    serverEnvironment.portalHostname,
                    "common/nome/login",
                    if (isNomeFlow) {
                        if (BrandFlags.isAccuopsEnabled) {
                            "https://portal-dev-a.example/checklist/ops/list/"
                        } else {
                            "https://portal-dev-b.example/checklist/ops/list/"
                        }
                    } else {
                        "https://dev-admin.example/"
                    },
                    "https://service-api.example/",
                    true)
        }

        /**
         * Uses the same admin and checklist URLs as staging, but reads its hostnames from
         * ServerEnvironment.unified and has its own nome login path.
         */
        fun createUnified(): Environment {
            val serverEnvironment: ServerEnvironment = ServerEnvironment.unified
            return Environment("UNIFIED",
                    "Unified",
                    serverEnvironment.zyHostname,
                    "https://admin.staging.example/",
                    serverEnvironment.portalHostname,
                    "common/nome-aws/login",
                    if (isNomeFlow) {
                        if (BrandFlags.isAccuopsEnabled) {
                            "https://portal-staging-a.example/checklist/ops/list/"
                        } else {
                            "https://portal-staging-b.example/checklist/ops/list/"
                        }
                    } else {
                        "https://admin.staging.example/"
                    },
                    "https://service-api.example/",
                    true)
        }

        fun createStaging(): Environment {
            val serverEnvironment = ServerEnvironment.staging
            return Environment("STAGING",
                    "Staging",
                    serverEnvironment.zyHostname,
                    "https://admin.staging.example/",
                    serverEnvironment.portalHostname,
                    "common/nome/login",
                    if (isNomeFlow) {
                        if (BrandFlags.isAccuopsEnabled) {
                            "https://portal-staging-a.example/checklist/ops/list/"
                        } else {
                            "https://portal-staging-b.example/checklist/ops/list/"
                        }
                    } else {
                        "https://admin.staging.example/"
                    },
                    "https://service-api.example/",
                    true)
        }

        /**
         * Hostnames come from ServerEnvironment.init, and the checklist portal choices match those
         * of staging.
         */
        fun createInitialization(): Environment {
            val serverEnvironment = ServerEnvironment.init
            return Environment("INITIALIZATION",
                    "Init",
                    serverEnvironment.zyHostname,
                    "https://admin.example/",
                    serverEnvironment.portalHostname,
                    "common/nome-init/login",
                    if (isNomeFlow) {
                        if (BrandFlags.isAccuopsEnabled) {
                            "https://portal-staging-a.example/checklist/ops/list/"
                        } else {
                            "https://portal-staging-b.example/checklist/ops/list/"
                        }
                    } else {
                        "https://admin.staging.example/"
                    },
                    "https://service-api.example/",
                    true)
        }

        fun createProduction(): Environment {
            // The hostnames vary with BrandFlags.brand through forAppFlavor, unlike the other
            // presets, which use one fixed ServerEnvironment each.
            val serverEnvironment: ServerEnvironment = ServerEnvironment.forAppFlavor(BrandFlags.brand)
            // Production is the only preset passing false for useHttp1_1, so createRetrofit leaves
            // OkHttp's default protocol list in place for it.
            return Environment("PRODUCTION",
                    "Production",
                    serverEnvironment.zyHostname,
                    "https://admin.example/",
                    serverEnvironment.portalHostname,
                    "common/nome-prod/login",
                    if (isNomeFlow) {
                        if (BrandFlags.isAccuopsEnabled) {
                            "https://portal.example/checklist/ops/list/"
                        } else {
                            "https://portal.example/checklist/ops/list/"
                        }
                    } else {
                        "https://admin.example/"
                    },
                    "https://service-api.example/",
                    false)
        }
    }
}
