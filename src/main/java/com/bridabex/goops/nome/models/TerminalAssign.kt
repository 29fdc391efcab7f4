package com.bridabex.goops.nome.models

/**
 * The location a terminal is (re)assigned to.
 */
class TerminalAssign(var locationCode: String?)
