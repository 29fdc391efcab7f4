/*
 * Holds tenant details as read-only properties: login settings, id, name, notification flag and
 * login type.
 */
package com.bridabex.goops.database.entity

public class TenantInfo(val loginSettings: LoginSettings, val tenantId: String, val name: String, val agentNotificationsEnabled: Boolean, val loginType: Int)
