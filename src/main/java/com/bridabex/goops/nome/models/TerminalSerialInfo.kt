package com.bridabex.goops.nome.models

/**
 * What the portal knows about a terminal by its serial number: its account, location and status,
 * and the user management mode of its location.
 */
class TerminalSerialInfo(
    var accountId: Int? = null,
    var locationId: Int? = null,
    var statusId: Int? = null,
    var userManagement: Int? = null
)
