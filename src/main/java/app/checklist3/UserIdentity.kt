/*
 * Pairs an employee key with a user name, both non-null.
 */
package app.checklist3

class UserIdentity(val employeeKey: String, val userName: String)
